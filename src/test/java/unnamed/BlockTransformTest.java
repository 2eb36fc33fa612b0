/*
 * Checks that five block transforms treat each bit position of the cipher state on its own. For
 * two random states and a random mask, running a transform over the masked mix must leave the same
 * mix of what it leaves in each state. States are read and written by reflection over every
 * declared field of CipherState, each as an int.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Function;
import org.junit.Test;

/** Every transform works bit lane by bit lane, so mixing two states by a mask commutes with it. */
public class BlockTransformTest {

    private static final Field[] FIELDS = CipherState.class.getDeclaredFields();

    private static CipherState randomState(Random random) throws Exception {
        CipherState state = new CipherState();
        for (Field field : FIELDS) {
            field.setInt(state, random.nextInt());
        }
        return state;
    }

    /**
     * Each bit comes from a where mask has a 1 and from b where it has a 0: mask 0x0000ffff, a
     * 0x12345678 and b 0x9abcdef0 give 0x9abc5678.
     */
    private static CipherState mix(CipherState a, CipherState b, int mask) throws Exception {
        CipherState state = new CipherState();
        for (Field field : FIELDS) {
            field.setInt(state, (field.getInt(a) & mask) | (field.getInt(b) & ~mask));
        }
        return state;
    }

    private static void check(Function<CipherState, BlockTransform> factory) throws Exception {
        // The fixed seed makes the five rounds the same on every run.
        Random random = new Random(42);
        for (int round = 0; round < 5; round++) {
            CipherState a = randomState(random);
            CipherState b = randomState(random);
            int mask = random.nextInt();
            CipherState mixed = mix(a, b, mask);
            factory.apply(a).processBlock(new byte[16], new byte[16]);
            factory.apply(b).processBlock(new byte[16], new byte[16]);
            factory.apply(mixed).processBlock(new byte[16], new byte[16]);
            // The mix is taken again after the runs, from a and b as the transforms left them.
            CipherState expected = mix(a, b, mask);
            for (Field field : FIELDS) {
                assertEquals(field.getName(), field.getInt(expected), field.getInt(mixed));
            }
        }
    }

    @Test
    public void eachTransformIsLaneWise() throws Exception {
        check(BitslicePipeline::new);
        check(BlockTransformImpl::new);
        check(SliceRound::new);
        check(SboxTransform::new);
        check(RoundTransform2::new);
    }
}
