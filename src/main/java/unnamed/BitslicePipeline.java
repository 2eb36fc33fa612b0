/*
 * Evaluates a fixed, branch-free network of bitwise AND, AND-NOT, OR, XOR and NOT over the
 * numbered wire fields of a CipherState held by reference. The constructor only stores that
 * reference. processBlock then runs about a thousand assignments in one straight line, each
 * reading earlier results and overwriting one field, so the shared state is both the input and the
 * output of a call. Because only bitwise operators appear, every bit position of every word is
 * computed on its own, and one call evaluates the network for as many separate lanes as a word has
 * bits. Statement order carries the meaning: many fields are reused as scratch and read again
 * after being overwritten, so the assignments must run in exactly this sequence.
 */
package unnamed;

/**
 * Implements BlockTransform by changing the CipherState it was built with rather than the arrays
 * passed to processBlock. It keeps no other fields, so two pipelines built on one state read and
 * write the same words. Nothing here locks, so callers sharing one state must order their calls
 * themselves.
 */
final class BitslicePipeline implements BlockTransform
{
    /**
     * The only state this class keeps. In the code shown it is assigned only in the constructor,
     * and every read and write in processBlock goes through it, so it must be non-null before the
     * first call.
     */
    private CipherState engine;
    
    /**
     * Stores the reference as given, with no copy. A null is not rejected here; it would surface
     * as a NullPointerException on the first field access in processBlock.
     */
    BitslicePipeline(CipherState state) {
        this.engine = state;
    }
    
    // Evaluates the bitsliced boolean network in place on the shared state words; the byte arrays are not read here.
    @Override
    public final void processBlock(final byte[] input, final byte[] output) {
        // wire0 serves as scratch for four steps: ((wire1 & wire2) ^ wire3) | wire4, then cleared
        // in every lane where wire5 is set. A lane with wire1=1, wire2=1, wire3=0, wire4=0,
        // wire5=0 gives 1; the same lane with wire5=1 gives 0. The result is final only after
        // wire9 is folded in below, so wire9 must be updated first.
        this.engine.wire0 = (this.engine.wire1 & this.engine.wire2);
        this.engine.wire0 = (this.engine.wire3 ^ this.engine.wire0);
        this.engine.wire0 = (this.engine.wire0 | this.engine.wire4);
        this.engine.wire0 = (this.engine.wire0 & ~this.engine.wire5);
        // wire6 becomes wire8 ^ (wire1 & ~wire7) and is then XORed into wire9 in place. This
        // read-modify-write form, where a field is combined with its own previous value, recurs
        // throughout, so results depend on what the state held before the call and not only on the
        // words used as inputs.
        this.engine.wire6 = (this.engine.wire1 & ~this.engine.wire7);
        this.engine.wire6 = (this.engine.wire8 ^ this.engine.wire6);
        this.engine.wire9 = (this.engine.wire6 ^ this.engine.wire9);
        this.engine.wire0 = (this.engine.wire9 ^ this.engine.wire0);
        // Reads the old wire10 before overwriting it, so wire10 becomes wire1 & ~old wire10. The
        // chain that follows pushes it through wire11 into wire12 and then wire13, so wire13 ends
        // as its old value XOR old wire12 XOR wire11 XOR that first term.
        this.engine.wire10 = (this.engine.wire1 & ~this.engine.wire10);
        this.engine.wire10 = (this.engine.wire11 ^ this.engine.wire10);
        this.engine.wire12 = (this.engine.wire10 ^ this.engine.wire12);
        this.engine.wire13 = (this.engine.wire12 ^ this.engine.wire13);
        // wire12 was fully consumed by the wire13 update, so it can be reused as scratch. It
        // restarts from wire1 & ~wire7, the same expression that seeded wire6, and the chain
        // carries wire2 ^ that into wire14 and then wire15.
        this.engine.wire12 = (this.engine.wire1 & ~this.engine.wire7);
        this.engine.wire12 = (this.engine.wire2 ^ this.engine.wire12);
        this.engine.wire14 = (this.engine.wire12 ^ this.engine.wire14);
        this.engine.wire15 = (this.engine.wire14 ^ this.engine.wire15);
        // wire14 is free again once wire15 has absorbed it; here wire1 & ~wire8 is pushed through
        // wire16 into wire17 with the same cascading XOR.
        this.engine.wire14 = (this.engine.wire1 & ~this.engine.wire8);
        this.engine.wire16 = (this.engine.wire14 ^ this.engine.wire16);
        this.engine.wire17 = (this.engine.wire16 ^ this.engine.wire17);
        // The intermediate wire18 ^ (wire1 & wire3) is folded into wire19 before wire3 is narrowed
        // further, so the wire19 update must sit between these steps. Afterwards wire3 holds
        // wire20 ^ (wire4 & that intermediate).
        this.engine.wire3 = (this.engine.wire1 & this.engine.wire3);
        this.engine.wire3 = (this.engine.wire18 ^ this.engine.wire3);
        this.engine.wire19 = (this.engine.wire3 ^ this.engine.wire19);
        this.engine.wire3 = (this.engine.wire4 & this.engine.wire3);
        this.engine.wire3 = (this.engine.wire20 ^ this.engine.wire3);
        // wire21 becomes wire19 ^ (wire5 | (wire22 ^ (wire4 & ~(wire21 ^ wire1)))), using the
        // freshly updated wire19. Here wire5 forces lanes to one, whereas earlier it cleared lanes
        // of wire0: in a lane with wire5 set, wire21 ends as the complement of wire19.
        this.engine.wire21 = (this.engine.wire21 ^ this.engine.wire1);
        this.engine.wire21 = (this.engine.wire4 & ~this.engine.wire21);
        this.engine.wire21 = (this.engine.wire22 ^ this.engine.wire21);
        this.engine.wire21 = (this.engine.wire5 | this.engine.wire21);
        this.engine.wire21 = (this.engine.wire19 ^ this.engine.wire21);
        // These four XORs form a prefix chain: wire23 takes wire24 ^ wire23, wire25 takes that ^
        // wire25, and so on, so wire27 finishes as the XOR of the old wire23, wire24, wire25,
        // wire26 and wire27. With old values 1, 0, 1, 1, 0 in that order, wire27 becomes 1.
        this.engine.wire23 = (this.engine.wire24 ^ this.engine.wire23);
        this.engine.wire25 = (this.engine.wire23 ^ this.engine.wire25);
        this.engine.wire26 = (this.engine.wire25 ^ this.engine.wire26);
        this.engine.wire27 = (this.engine.wire26 ^ this.engine.wire27);
        // wire26 is reused right after feeding wire27. Since it now holds wire28 | wire27, masking
        // it with ~wire28 leaves wire27 & ~wire28 in wire23, and wire25 gets wire29 | wire28 |
        // wire27.
        this.engine.wire26 = (this.engine.wire28 | this.engine.wire27);
        this.engine.wire25 = (this.engine.wire29 | this.engine.wire26);
        this.engine.wire23 = (this.engine.wire26 & ~this.engine.wire28);
        // wire26 becomes wire27 ^ ((wire28 | wire27) & ~wire29). A lane with wire27=1, wire29=0
        // gives inner 1 and result 0; a lane with wire27=1, wire29=1 gives inner 0 and result 1.
        this.engine.wire26 = (this.engine.wire26 & ~this.engine.wire29);
        this.engine.wire26 = (this.engine.wire27 ^ this.engine.wire26);
        // wire24 is overwritten with wire27 & wire28 after its last read as an input of the prefix
        // chain; every use of wire24 until its next reassignment sees this new value.
        this.engine.wire24 = (this.engine.wire27 & this.engine.wire28);
        // wire23 is read here while it still holds wire27 & ~wire28. The next pair overwrites it,
        // so this update of wire19 and wire30 must come first.
        this.engine.wire19 = (this.engine.wire29 | this.engine.wire24);
        this.engine.wire19 = (this.engine.wire23 ^ this.engine.wire19);
        this.engine.wire30 = (this.engine.wire19 ^ this.engine.wire30);
        // The OR-then-XOR pair reduces to wire29 & ~wire24: where wire24 is 1 the OR is 1 and the
        // XOR with 1 gives 0; where wire24 is 0 the OR equals wire29.
        this.engine.wire23 = (this.engine.wire29 | this.engine.wire24);
        this.engine.wire23 = (this.engine.wire24 ^ this.engine.wire23);
        this.engine.wire22 = (this.engine.wire24 & ~this.engine.wire29);
        // wire20 keeps only the lanes of wire29 | wire24 where wire31 is also set.
        this.engine.wire20 = (this.engine.wire29 | this.engine.wire24);
        this.engine.wire20 = (this.engine.wire31 & this.engine.wire20);
        // wire24 ^ (wire24 & ~wire29) clears exactly the lanes where wire29 is 0, giving wire24 &
        // wire29. wire18 then becomes wire31 & ~(wire24 & wire29).
        this.engine.wire18 = (this.engine.wire24 & ~this.engine.wire29);
        this.engine.wire18 = (this.engine.wire24 ^ this.engine.wire18);
        this.engine.wire18 = (this.engine.wire31 & ~this.engine.wire18);
        // wire24 is redefined as wire32 & ~wire27 for the block that follows. The value wire27 &
        // wire28 is lost here, so every use of it had to come before this step.
        this.engine.wire24 = (this.engine.wire32 & ~this.engine.wire27);
        this.engine.wire33 = (this.engine.wire24 ^ this.engine.wire33);
        this.engine.wire33 = (this.engine.wire34 | this.engine.wire33);
        // The AND-NOT then XOR with wire24 yields wire24 | wire35. A lane with wire24=0, wire35=1
        // gives 1 ^ 0... rather 0 ^ 1 = 1, and a lane with wire24=1 gives 1 ^ 0 = 1. The result is
        // then cleared wherever wire34 is set.
        this.engine.wire16 = (this.engine.wire35 & ~this.engine.wire24);
        this.engine.wire16 = (this.engine.wire24 ^ this.engine.wire16);
        this.engine.wire16 = (this.engine.wire16 & ~this.engine.wire34);
        // wire14 holds wire35 & ~wire24 twice in a row. The first copy is XORed with wire27 and
        // folded into wire33, after which the plain value is rebuilt for later use.
        this.engine.wire14 = (this.engine.wire35 & ~this.engine.wire24);
        this.engine.wire14 = (this.engine.wire27 ^ this.engine.wire14);
        this.engine.wire33 = (this.engine.wire14 ^ this.engine.wire33);
        this.engine.wire14 = (this.engine.wire35 & ~this.engine.wire24);
        // wire12 = wire27 | wire24 must be read by the wire2, wire36 and wire10 updates before it
        // is narrowed to wire24 ^ (wire35 & (wire27 | wire24)). That narrowed value gives wire11
        // after masking with ~wire34.
        this.engine.wire12 = (this.engine.wire27 | this.engine.wire24);
        this.engine.wire2 = (this.engine.wire12 & ~this.engine.wire34);
        this.engine.wire36 = (this.engine.wire12 ^ this.engine.wire36);
        this.engine.wire10 = (this.engine.wire12 ^ this.engine.wire35);
        this.engine.wire12 = (this.engine.wire35 & this.engine.wire12);
        this.engine.wire12 = (this.engine.wire24 ^ this.engine.wire12);
        this.engine.wire11 = (this.engine.wire12 & ~this.engine.wire34);
        // wire6 becomes wire37 | (wire10 ^ (wire34 | (wire35 & ~wire27))), with wire10 still
        // wire35 ^ (wire27 | wire24); wire37 forces lanes to 1.
        this.engine.wire9 = (this.engine.wire35 & ~this.engine.wire27);
        this.engine.wire6 = (this.engine.wire34 | this.engine.wire9);
        this.engine.wire6 = (this.engine.wire10 ^ this.engine.wire6);
        this.engine.wire6 = (this.engine.wire37 | this.engine.wire6);
        // wire10 now holds wire27 ^ wire28 and is a shared mask for the updates down to the wire22
        // step. Each of them reads it, so it must not change in between.
        this.engine.wire10 = (this.engine.wire27 ^ this.engine.wire28);
        this.engine.wire38 = (this.engine.wire10 & ~this.engine.wire29);
        this.engine.wire38 = (this.engine.wire27 ^ this.engine.wire38);
        // wire39 becomes wire40 & ~(wire26 ^ (wire31 & ~wire10)), which is zero in every lane
        // where wire40 is clear. wire26 still has its earlier value because it is rebuilt only a
        // few steps later.
        this.engine.wire39 = (this.engine.wire31 & ~this.engine.wire10);
        this.engine.wire39 = (this.engine.wire26 ^ this.engine.wire39);
        this.engine.wire39 = (this.engine.wire40 & ~this.engine.wire39);
        // wire25 becomes wire38 ^ (wire31 & ~(wire10 ^ wire25)). wire38 here is still wire27 ^
        // (wire10 & ~wire29) and is replaced right afterwards, so this step must come before that.
        this.engine.wire25 = (this.engine.wire10 ^ this.engine.wire25);
        this.engine.wire25 = (this.engine.wire31 & ~this.engine.wire25);
        this.engine.wire25 = (this.engine.wire38 ^ this.engine.wire25);
        this.engine.wire38 = (this.engine.wire10 & ~this.engine.wire29);
        this.engine.wire38 = (this.engine.wire28 ^ this.engine.wire38);
        // wire26 is rebuilt as wire30 ^ (wire40 & (wire27 ^ (wire31 & ~wire38))). The wire30 used
        // is the one already updated with wire19, and the same wire31 & ~wire38 term is recomputed
        // next for wire38 itself.
        this.engine.wire26 = (this.engine.wire31 & ~this.engine.wire38);
        this.engine.wire26 = (this.engine.wire27 ^ this.engine.wire26);
        this.engine.wire26 = (this.engine.wire40 & this.engine.wire26);
        this.engine.wire26 = (this.engine.wire30 ^ this.engine.wire26);
        this.engine.wire38 = (this.engine.wire31 & ~this.engine.wire38);
        this.engine.wire38 = (this.engine.wire23 ^ this.engine.wire38);
        this.engine.wire38 = (this.engine.wire40 & ~this.engine.wire38);
        // wire23 becomes wire25 ^ (wire40 & (wire19 ^ (wire31 & ~wire10))).
        this.engine.wire23 = (this.engine.wire31 & ~this.engine.wire10);
        this.engine.wire23 = (this.engine.wire19 ^ this.engine.wire23);
        this.engine.wire23 = (this.engine.wire40 & this.engine.wire23);
        this.engine.wire23 = (this.engine.wire25 ^ this.engine.wire23);
        // wire23 is split by wire34 into an OR form kept in wire25 and an AND form kept in wire23.
        // The OR must be taken first because the AND overwrites wire23.
        this.engine.wire25 = (this.engine.wire34 | this.engine.wire23);
        this.engine.wire23 = (this.engine.wire23 & this.engine.wire34);
        // wire22 absorbs wire10 and then cascades into wire18 and wire39, so wire39 gains wire18 ^
        // wire10 ^ the previous wire22.
        this.engine.wire22 = (this.engine.wire10 ^ this.engine.wire22);
        this.engine.wire18 = (this.engine.wire22 ^ this.engine.wire18);
        this.engine.wire39 = (this.engine.wire18 ^ this.engine.wire39);
        // wire39 is split by wire34 in two ways and both halves are XORed with wire26: the OR form
        // goes into wire41 and the AND form into wire43. In a lane with wire34=1 the first gives
        // ~wire26 and the second wire26 ^ wire39.
        this.engine.wire18 = (this.engine.wire34 | this.engine.wire39);
        this.engine.wire18 = (this.engine.wire26 ^ this.engine.wire18);
        this.engine.wire41 = (this.engine.wire18 ^ this.engine.wire41);
        // wire18 is taken from the already updated wire41, so the accumulation above must happen
        // first.
        this.engine.wire18 = (this.engine.wire42 ^ this.engine.wire41);
        this.engine.wire39 = (this.engine.wire34 & this.engine.wire39);
        this.engine.wire39 = (this.engine.wire26 ^ this.engine.wire39);
        this.engine.wire43 = (this.engine.wire39 ^ this.engine.wire43);
        // wire45 is read here before it is replaced by wire47 & wire43 two steps on. wire44 is
        // replaced by wire43 ^ wire47 right after feeding wire46. Both orders matter.
        this.engine.wire44 = (this.engine.wire43 & this.engine.wire44);
        this.engine.wire44 = (this.engine.wire45 ^ this.engine.wire44);
        this.engine.wire46 = (this.engine.wire44 ^ this.engine.wire46);
        this.engine.wire44 = (this.engine.wire43 ^ this.engine.wire47);
        this.engine.wire45 = (this.engine.wire47 & this.engine.wire43);
        // wire48 = wire49 ^ (wire43 & ~wire48) is folded into wire40. From here on every read of
        // wire40 sees the updated value, unlike the masks applied to wire39, wire26 and wire23
        // above.
        this.engine.wire48 = (this.engine.wire43 & ~this.engine.wire48);
        this.engine.wire48 = (this.engine.wire49 ^ this.engine.wire48);
        this.engine.wire40 = (this.engine.wire48 ^ this.engine.wire40);
        // wire48 and wire49 both take wire47 & ~wire43. wire49 can be overwritten only now because
        // its old value was already consumed in the wire48 update.
        this.engine.wire48 = (this.engine.wire47 & ~this.engine.wire43);
        this.engine.wire49 = (this.engine.wire47 & ~this.engine.wire43);
        // Same shape as the wire48 step: wire52 gains wire51 ^ (wire43 & ~wire50). wire50 is then
        // reused for wire47 & wire43, the same value as wire45.
        this.engine.wire50 = (this.engine.wire43 & ~this.engine.wire50);
        this.engine.wire50 = (this.engine.wire51 ^ this.engine.wire50);
        this.engine.wire52 = (this.engine.wire50 ^ this.engine.wire52);
        this.engine.wire50 = (this.engine.wire47 & this.engine.wire43);
        // wire53 drops the lanes where wire43 is set, then takes wire51 and wire32. No assignment
        // to wire32 has run yet in this method, so this is wire32 as it entered the call.
        this.engine.wire53 = (this.engine.wire53 & ~this.engine.wire43);
        this.engine.wire53 = (this.engine.wire51 ^ this.engine.wire53);
        this.engine.wire53 = (this.engine.wire53 ^ this.engine.wire32);
        // wire20 ^ wire22 cascades through wire38 and wire25 into wire54, which then serves as the
        // main mask for the next group.
        this.engine.wire20 = (this.engine.wire22 ^ this.engine.wire20);
        this.engine.wire38 = (this.engine.wire20 ^ this.engine.wire38);
        this.engine.wire25 = (this.engine.wire38 ^ this.engine.wire25);
        this.engine.wire54 = (this.engine.wire25 ^ this.engine.wire54);
        // Three words from the opening block are each gated by wire54 and XORed into a target:
        // wire56 gains wire55 ^ (wire54 & wire15), wire57 gains wire21 ^ (wire54 & wire13), and
        // wire59 gains wire58 ^ (wire54 & ~wire17). In a lane where wire54 is 0, the first two
        // targets gain only wire55 and wire21.
        this.engine.wire15 = (this.engine.wire54 & this.engine.wire15);
        this.engine.wire15 = (this.engine.wire55 ^ this.engine.wire15);
        this.engine.wire56 = (this.engine.wire15 ^ this.engine.wire56);
        this.engine.wire13 = (this.engine.wire54 & this.engine.wire13);
        this.engine.wire13 = (this.engine.wire21 ^ this.engine.wire13);
        this.engine.wire57 = (this.engine.wire13 ^ this.engine.wire57);
        this.engine.wire17 = (this.engine.wire54 & ~this.engine.wire17);
        this.engine.wire17 = (this.engine.wire58 ^ this.engine.wire17);
        this.engine.wire59 = (this.engine.wire17 ^ this.engine.wire59);
        // Four words start equal to wire59 & wire52 so that each can be changed along its own path
        // later (wire21 by wire91, wire58 by wire74, wire13 by wire14, wire17 by wire99) without
        // disturbing the others.
        this.engine.wire17 = (this.engine.wire59 & this.engine.wire52);
        this.engine.wire58 = (this.engine.wire59 & this.engine.wire52);
        this.engine.wire13 = (this.engine.wire59 & this.engine.wire52);
        this.engine.wire21 = (this.engine.wire59 & this.engine.wire52);
        // wire3 is reused: wire0 ^ (wire54 & ~wire3) is folded into wire28, and then wire3 becomes
        // wire40 | wire28 using the updated wire28.
        this.engine.wire3 = (this.engine.wire54 & ~this.engine.wire3);
        this.engine.wire3 = (this.engine.wire0 ^ this.engine.wire3);
        this.engine.wire28 = (this.engine.wire3 ^ this.engine.wire28);
        this.engine.wire3 = (this.engine.wire40 | this.engine.wire28);
        // wire60 becomes the mask for the next block. Several words that follow are built as
        // (wire60 & x) ^ y and then ORed with or cleared by wire65, so in a lane where wire65 is
        // set an OR result is 1 and an AND-NOT result is 0, whatever wire60 holds.
        this.engine.wire23 = (this.engine.wire38 ^ this.engine.wire23);
        this.engine.wire60 = (this.engine.wire23 ^ this.engine.wire60);
        // wire61 and wire63 read their own old values before being reassigned. wire63 ends as the
        // freshly built wire61 ^ ((wire64 ^ (wire63 & wire60)) & ~wire65), where wire64 is still
        // its value on entry to this block.
        this.engine.wire61 = (this.engine.wire61 & this.engine.wire60);
        this.engine.wire61 = (this.engine.wire62 ^ this.engine.wire61);
        this.engine.wire63 = (this.engine.wire63 & this.engine.wire60);
        this.engine.wire63 = (this.engine.wire64 ^ this.engine.wire63);
        this.engine.wire63 = (this.engine.wire63 & ~this.engine.wire65);
        this.engine.wire63 = (this.engine.wire61 ^ this.engine.wire63);
        // wire61 is rebuilt from wire66 and wire67, and only afterwards is wire67 overwritten, so
        // this step must precede the next. wire70 then reads the old wire70 before combining it
        // with wire68.
        this.engine.wire61 = (this.engine.wire60 & ~this.engine.wire66);
        this.engine.wire61 = (this.engine.wire67 ^ this.engine.wire61);
        this.engine.wire61 = (this.engine.wire61 | this.engine.wire65);
        this.engine.wire67 = (this.engine.wire60 & ~this.engine.wire68);
        this.engine.wire67 = (this.engine.wire69 ^ this.engine.wire67);
        this.engine.wire67 = (this.engine.wire67 | this.engine.wire65);
        this.engine.wire70 = (this.engine.wire60 & ~this.engine.wire70);
        this.engine.wire70 = (this.engine.wire68 ^ this.engine.wire70);
        // Unlike its neighbours, wire70 is ANDed with wire65, so it is zero in every lane where
        // wire65 is clear.
        this.engine.wire70 = (this.engine.wire65 & this.engine.wire70);
        this.engine.wire71 = (this.engine.wire71 & this.engine.wire60);
        this.engine.wire71 = (this.engine.wire72 ^ this.engine.wire71);
        // wire62 was read by the wire61 step near the top of this block. Only now is it rebuilt as
        // wire66 ^ (wire60 | wire62), and the new value is XORed into both wire61 and wire70.
        this.engine.wire62 = (this.engine.wire60 | this.engine.wire62);
        this.engine.wire62 = (this.engine.wire66 ^ this.engine.wire62);
        this.engine.wire61 = (this.engine.wire62 ^ this.engine.wire61);
        this.engine.wire70 = (this.engine.wire62 ^ this.engine.wire70);
        // wire73 ^ wire60 feeds wire67. Apart from the wire69 flip below, this is the only place
        // in the block where wire60 enters by XOR rather than as a mask.
        this.engine.wire73 = (this.engine.wire73 ^ this.engine.wire60);
        this.engine.wire67 = (this.engine.wire73 ^ this.engine.wire67);
        // wire74 becomes wire71 ^ (wire65 | (wire64 ^ (wire60 & wire74))). wire71 and wire64 are
        // both read here before being rebuilt in the next steps, so these lines cannot move below
        // them.
        this.engine.wire74 = (this.engine.wire60 & this.engine.wire74);
        this.engine.wire74 = (this.engine.wire64 ^ this.engine.wire74);
        this.engine.wire74 = (this.engine.wire74 | this.engine.wire65);
        this.engine.wire74 = (this.engine.wire71 ^ this.engine.wire74);
        // wire69 is read here unflipped; it is XORed with wire60 a few steps later, and the wire71
        // and wire64 built in between depend on that order.
        this.engine.wire71 = (this.engine.wire69 & ~this.engine.wire60);
        this.engine.wire71 = (this.engine.wire65 | this.engine.wire71);
        this.engine.wire64 = (this.engine.wire60 & ~this.engine.wire64);
        this.engine.wire64 = (this.engine.wire75 ^ this.engine.wire64);
        this.engine.wire71 = (this.engine.wire64 ^ this.engine.wire71);
        // wire64 is rebuilt from scratch, cleared wherever wire65 is set, and then XORed with the
        // flipped wire69. In a lane with wire65=1 the result is simply wire69 ^ wire60.
        this.engine.wire64 = (this.engine.wire60 & ~this.engine.wire76);
        this.engine.wire64 = (this.engine.wire77 ^ this.engine.wire64);
        this.engine.wire64 = (this.engine.wire64 & ~this.engine.wire65);
        this.engine.wire69 = (this.engine.wire69 ^ this.engine.wire60);
        this.engine.wire64 = (this.engine.wire69 ^ this.engine.wire64);
        // wire78 becomes (wire81 ^ (wire60 & wire80)) ^ (wire65 | (wire79 ^ (wire60 & ~wire78))).
        // wire79, wire80 and wire81 are read here and reassigned right afterwards.
        this.engine.wire78 = (this.engine.wire60 & ~this.engine.wire78);
        this.engine.wire78 = (this.engine.wire79 ^ this.engine.wire78);
        this.engine.wire78 = (this.engine.wire65 | this.engine.wire78);
        this.engine.wire80 = (this.engine.wire60 & this.engine.wire80);
        this.engine.wire80 = (this.engine.wire81 ^ this.engine.wire80);
        this.engine.wire78 = (this.engine.wire80 ^ this.engine.wire78);
        // wire80 and wire81, and a few steps on wire69, wire77 and wire24, are seeded with simple
        // masks of wire35 so that each can be extended separately. The pair on wire24 reduces to
        // wire79 | wire35, that is wire32 | wire27 | wire35.
        this.engine.wire80 = (this.engine.wire35 & ~this.engine.wire27);
        this.engine.wire81 = (this.engine.wire35 & ~this.engine.wire27);
        this.engine.wire81 = (this.engine.wire24 ^ this.engine.wire81);
        this.engine.wire81 = (this.engine.wire81 & ~this.engine.wire34);
        // wire79 holds wire32 | wire27 only while wire69, wire77 and wire24 are derived from it;
        // it is then replaced by wire32 & wire27.
        this.engine.wire79 = (this.engine.wire32 | this.engine.wire27);
        this.engine.wire69 = (this.engine.wire35 & ~this.engine.wire79);
        this.engine.wire77 = (this.engine.wire35 & ~this.engine.wire79);
        this.engine.wire77 = (this.engine.wire24 ^ this.engine.wire77);
        this.engine.wire24 = (this.engine.wire35 & ~this.engine.wire79);
        this.engine.wire24 = (this.engine.wire79 ^ this.engine.wire24);
        this.engine.wire79 = (this.engine.wire32 & this.engine.wire27);
        // wire75 = wire27 & ~wire32 is folded into wire81, which after the wire37 OR and the XOR
        // with wire33 becomes the wire81 of this stage. wire33 is rebuilt only after that read.
        this.engine.wire75 = (this.engine.wire27 & ~this.engine.wire32);
        this.engine.wire81 = (this.engine.wire75 ^ this.engine.wire81);
        this.engine.wire81 = (this.engine.wire37 | this.engine.wire81);
        this.engine.wire81 = (this.engine.wire33 ^ this.engine.wire81);
        // wire33 restarts as wire75 | wire35 (AND-NOT then XOR with wire75) and becomes wire34 &
        // ~that. It is then XORed with wire9, still wire35 & ~wire27, and forced to 1 wherever
        // wire37 is set.
        this.engine.wire33 = (this.engine.wire35 & ~this.engine.wire75);
        this.engine.wire33 = (this.engine.wire75 ^ this.engine.wire33);
        this.engine.wire33 = (this.engine.wire34 & ~this.engine.wire33);
        this.engine.wire33 = (this.engine.wire9 ^ this.engine.wire33);
        this.engine.wire33 = (this.engine.wire37 | this.engine.wire33);
        // wire9 is redefined as wire27 & ~wire75, which equals wire27 & wire32, and feeds wire73,
        // wire82 and then wire6.
        this.engine.wire9 = (this.engine.wire27 & ~this.engine.wire75);
        this.engine.wire73 = (this.engine.wire34 | this.engine.wire9);
        this.engine.wire82 = (this.engine.wire9 ^ this.engine.wire82);
        this.engine.wire6 = (this.engine.wire82 ^ this.engine.wire6);
        // The AND then XOR pair leaves wire82 = wire75 & ~wire35. wire62, wire2, wire9 and wire73
        // all read this value before wire82 is redefined further down.
        this.engine.wire82 = (this.engine.wire35 & this.engine.wire75);
        this.engine.wire82 = (this.engine.wire75 ^ this.engine.wire82);
        // wire62 gets wire37 | (wire9 ^ (wire82 & wire34)) using the earlier wire9. It then
        // absorbs the new wire9 = wire12 ^ (wire34 | wire82), where wire12 still holds the value
        // built in the wire11 stage.
        this.engine.wire62 = (this.engine.wire82 & this.engine.wire34);
        this.engine.wire62 = (this.engine.wire9 ^ this.engine.wire62);
        this.engine.wire62 = (this.engine.wire37 | this.engine.wire62);
        this.engine.wire2 = (this.engine.wire82 ^ this.engine.wire2);
        this.engine.wire2 = (this.engine.wire37 | this.engine.wire2);
        this.engine.wire9 = (this.engine.wire34 | this.engine.wire82);
        this.engine.wire9 = (this.engine.wire12 ^ this.engine.wire9);
        this.engine.wire62 = (this.engine.wire9 ^ this.engine.wire62);
        this.engine.wire73 = (this.engine.wire82 ^ this.engine.wire73);
        this.engine.wire73 = (this.engine.wire73 & ~this.engine.wire37);
        // wire82 = wire32 ^ wire27 is a long-lived mask. It is read again in the wire69, wire80,
        // wire16 and wire39 updates far below and is rewritten only by the last statement.
        this.engine.wire82 = (this.engine.wire32 ^ this.engine.wire27);
        // wire14 becomes wire24 ^ ((wire82 ^ wire14) & ~wire34), where wire24 is now wire32 |
        // wire27 | wire35. wire73 then becomes wire62 ^ (wire83 & ~(wire14 ^ wire73)) and is
        // folded into wire84.
        this.engine.wire14 = (this.engine.wire82 ^ this.engine.wire14);
        this.engine.wire14 = (this.engine.wire14 & ~this.engine.wire34);
        this.engine.wire14 = (this.engine.wire24 ^ this.engine.wire14);
        this.engine.wire73 = (this.engine.wire14 ^ this.engine.wire73);
        this.engine.wire73 = (this.engine.wire83 & ~this.engine.wire73);
        this.engine.wire73 = (this.engine.wire62 ^ this.engine.wire73);
        this.engine.wire84 = (this.engine.wire73 ^ this.engine.wire84);
        // wire84 becomes the next pivot, combined mostly with wire1, wire86, wire54, wire85 and
        // wire65. Several terms are ORed with wire85, which forces their lanes to 1 where wire85
        // is set, and the final sums are gated by wire65.
        this.engine.wire73 = (this.engine.wire1 & this.engine.wire84);
        this.engine.wire73 = (this.engine.wire73 & ~this.engine.wire54);
        this.engine.wire73 = (this.engine.wire85 | this.engine.wire73);
        // wire62 = wire86 ^ wire84 and, two steps on, wire24 = wire62 ^ wire1. wire9 = wire86 &
        // ~wire84 then seeds wire12, wire68 and wire38.
        this.engine.wire62 = (this.engine.wire86 ^ this.engine.wire84);
        this.engine.wire14 = (this.engine.wire1 & this.engine.wire62);
        this.engine.wire24 = (this.engine.wire62 ^ this.engine.wire1);
        this.engine.wire9 = (this.engine.wire86 & ~this.engine.wire84);
        this.engine.wire12 = (this.engine.wire1 & this.engine.wire9);
        this.engine.wire12 = (this.engine.wire86 ^ this.engine.wire12);
        // wire66 becomes wire85 | (wire86 ^ (wire12 | wire54)), with wire12 = wire86 ^ (wire1 &
        // wire9). In a lane where wire85 is set it is 1 whatever the other words hold.
        this.engine.wire66 = (this.engine.wire12 | this.engine.wire54);
        this.engine.wire66 = (this.engine.wire86 ^ this.engine.wire66);
        this.engine.wire66 = (this.engine.wire85 | this.engine.wire66);
        this.engine.wire68 = (this.engine.wire1 & this.engine.wire9);
        // wire23 and wire38 share the term wire54 & ~wire68 but XOR it with different words.
        // wire68 is only then rebuilt as wire38 ^ ((wire1 ^ (wire54 & wire68)) & ~wire85), so both
        // reads must come first.
        this.engine.wire23 = (this.engine.wire54 & ~this.engine.wire68);
        this.engine.wire23 = (this.engine.wire86 ^ this.engine.wire23);
        this.engine.wire38 = (this.engine.wire54 & ~this.engine.wire68);
        this.engine.wire38 = (this.engine.wire62 ^ this.engine.wire38);
        this.engine.wire68 = (this.engine.wire54 & this.engine.wire68);
        this.engine.wire68 = (this.engine.wire1 ^ this.engine.wire68);
        this.engine.wire68 = (this.engine.wire68 & ~this.engine.wire85);
        this.engine.wire68 = (this.engine.wire38 ^ this.engine.wire68);
        this.engine.wire38 = (this.engine.wire1 & ~this.engine.wire9);
        this.engine.wire38 = (this.engine.wire84 ^ this.engine.wire38);
        // The AND-NOT then XOR gives wire84 | wire1. From it, wire15 becomes wire85 | (wire1 ^
        // (wire0 & ~wire54)), and wire0 is then narrowed to (wire84 | wire1) & ~wire54.
        this.engine.wire0 = (this.engine.wire1 & ~this.engine.wire84);
        this.engine.wire0 = (this.engine.wire84 ^ this.engine.wire0);
        this.engine.wire15 = (this.engine.wire0 & ~this.engine.wire54);
        this.engine.wire15 = (this.engine.wire1 ^ this.engine.wire15);
        this.engine.wire15 = (this.engine.wire85 | this.engine.wire15);
        this.engine.wire0 = (this.engine.wire0 & ~this.engine.wire54);
        // wire67 = wire70 ^ (wire84 & ~wire67) is folded into wire29. The updated wire29 and
        // wire57 then give a set of two-input functions: XOR in wire67, AND in wire70, wire29 &
        // ~wire57 in both wire55 and wire25, OR in wire20, and wire57 & ~wire29 in both wire22 and
        // wire51. With wire57=1 and wire29=0 these are 1, 0, 0, 1 and 1.
        this.engine.wire67 = (this.engine.wire84 & ~this.engine.wire67);
        this.engine.wire67 = (this.engine.wire70 ^ this.engine.wire67);
        this.engine.wire29 = (this.engine.wire67 ^ this.engine.wire29);
        this.engine.wire67 = (this.engine.wire57 ^ this.engine.wire29);
        this.engine.wire70 = (this.engine.wire57 & this.engine.wire29);
        this.engine.wire55 = (this.engine.wire29 & ~this.engine.wire70);
        this.engine.wire25 = (this.engine.wire29 & ~this.engine.wire57);
        this.engine.wire20 = (this.engine.wire57 | this.engine.wire29);
        this.engine.wire22 = (this.engine.wire20 & ~this.engine.wire29);
        this.engine.wire51 = (this.engine.wire57 & ~this.engine.wire29);
        // wire74 = wire61 ^ (wire84 & ~wire74) goes into wire87. wire74 is then rebuilt as wire54
        // & ((wire1 & wire84 & wire86) ^ wire9), with wire9 still wire86 & ~wire84.
        this.engine.wire74 = (this.engine.wire84 & ~this.engine.wire74);
        this.engine.wire74 = (this.engine.wire61 ^ this.engine.wire74);
        this.engine.wire87 = (this.engine.wire74 ^ this.engine.wire87);
        this.engine.wire74 = (this.engine.wire84 & this.engine.wire86);
        this.engine.wire74 = (this.engine.wire1 & this.engine.wire74);
        this.engine.wire74 = (this.engine.wire9 ^ this.engine.wire74);
        this.engine.wire74 = (this.engine.wire54 & this.engine.wire74);
        // wire61 = wire86 | wire84 feeds wire39, wire9 and wire14. wire9 is overwritten with
        // wire61 ^ wire1 only after wire39 has used the old wire9.
        this.engine.wire61 = (this.engine.wire86 | this.engine.wire84);
        this.engine.wire39 = (this.engine.wire1 & ~this.engine.wire61);
        this.engine.wire39 = (this.engine.wire9 ^ this.engine.wire39);
        this.engine.wire39 = (this.engine.wire39 & ~this.engine.wire54);
        this.engine.wire9 = (this.engine.wire61 ^ this.engine.wire1);
        // wire66 absorbs wire74 ^ wire9. Because wire66 already carries wire85 | …, in lanes with
        // wire85 set it ends as the complement of wire74 ^ wire9.
        this.engine.wire74 = (this.engine.wire9 ^ this.engine.wire74);
        this.engine.wire66 = (this.engine.wire74 ^ this.engine.wire66);
        this.engine.wire14 = (this.engine.wire61 ^ this.engine.wire14);
        this.engine.wire14 = (this.engine.wire14 | this.engine.wire54);
        this.engine.wire14 = (this.engine.wire12 ^ this.engine.wire14);
        // wire63 = wire78 ^ (wire84 & ~wire63) goes into wire88. This frees wire63 for wire54 &
        // ~(wire1 & ~wire84), which is read again much later.
        this.engine.wire63 = (this.engine.wire84 & ~this.engine.wire63);
        this.engine.wire63 = (this.engine.wire78 ^ this.engine.wire63);
        this.engine.wire88 = (this.engine.wire63 ^ this.engine.wire88);
        this.engine.wire63 = (this.engine.wire1 & ~this.engine.wire84);
        this.engine.wire63 = (this.engine.wire54 & ~this.engine.wire63);
        // wire78 builds up to wire66 ^ (wire65 & ~x) and is folded into wire89; in a lane where
        // wire65 is clear this reduces to wire66.
        this.engine.wire78 = (this.engine.wire1 & this.engine.wire84);
        this.engine.wire78 = (this.engine.wire62 ^ this.engine.wire78);
        this.engine.wire78 = (this.engine.wire78 | this.engine.wire54);
        this.engine.wire78 = (this.engine.wire86 ^ this.engine.wire78);
        this.engine.wire78 = (this.engine.wire78 & ~this.engine.wire85);
        this.engine.wire78 = (this.engine.wire14 ^ this.engine.wire78);
        this.engine.wire78 = (this.engine.wire65 & ~this.engine.wire78);
        this.engine.wire78 = (this.engine.wire66 ^ this.engine.wire78);
        this.engine.wire89 = (this.engine.wire78 ^ this.engine.wire89);
        this.engine.wire64 = (this.engine.wire84 & ~this.engine.wire64);
        this.engine.wire64 = (this.engine.wire71 ^ this.engine.wire64);
        this.engine.wire90 = (this.engine.wire64 ^ this.engine.wire90);
        // With wire64 = wire84 & ~wire86, the AND-NOT gives wire71 = wire84 & wire86 before it is
        // reshaped. wire64 also combines with wire0 into the wire65-gated sum that lands in
        // wire91.
        this.engine.wire64 = (this.engine.wire84 & ~this.engine.wire86);
        this.engine.wire71 = (this.engine.wire84 & ~this.engine.wire64);
        this.engine.wire71 = (this.engine.wire54 & ~this.engine.wire71);
        this.engine.wire71 = (this.engine.wire85 | this.engine.wire71);
        this.engine.wire71 = (this.engine.wire23 ^ this.engine.wire71);
        this.engine.wire71 = (this.engine.wire65 & ~this.engine.wire71);
        this.engine.wire0 = (this.engine.wire64 ^ this.engine.wire0);
        this.engine.wire0 = (this.engine.wire85 | this.engine.wire0);
        this.engine.wire0 = (this.engine.wire39 ^ this.engine.wire0);
        this.engine.wire0 = (this.engine.wire65 & this.engine.wire0);
        this.engine.wire0 = (this.engine.wire68 ^ this.engine.wire0);
        // From here wire91, wire52, wire59, wire57 and wire87 drive the next group. wire0 is
        // reused for wire91 & wire52, and several words below start as copies, for example wire10
        // and wire19 both as wire59 & wire74, and diverge afterwards.
        this.engine.wire91 = (this.engine.wire0 ^ this.engine.wire91);
        this.engine.wire0 = (this.engine.wire91 & this.engine.wire52);
        this.engine.wire68 = (this.engine.wire59 & this.engine.wire0);
        this.engine.wire68 = (this.engine.wire91 ^ this.engine.wire68);
        this.engine.wire68 = (this.engine.wire87 & ~this.engine.wire68);
        this.engine.wire39 = (this.engine.wire59 & this.engine.wire0);
        this.engine.wire23 = (this.engine.wire59 & ~this.engine.wire91);
        this.engine.wire23 = (this.engine.wire52 ^ this.engine.wire23);
        this.engine.wire23 = (this.engine.wire23 | this.engine.wire87);
        // wire66 = wire57 & ~(wire91 & wire57) is wire57 & ~wire91, the same value that wire0
        // takes a little further down.
        this.engine.wire78 = (this.engine.wire91 & this.engine.wire57);
        this.engine.wire66 = (this.engine.wire57 & ~this.engine.wire78);
        this.engine.wire21 = (this.engine.wire91 ^ this.engine.wire21);
        this.engine.wire14 = (this.engine.wire59 & ~this.engine.wire91);
        this.engine.wire62 = (this.engine.wire91 & ~this.engine.wire57);
        // wire74 = wire52 ^ wire91 is the mask for the next several updates. In a lane where
        // wire52 and wire91 agree, the wire59 & ~wire74 term used by wire9, wire26 and wire30 is
        // just wire59, and wire59 & wire74 in wire10 and wire19 is 0.
        this.engine.wire74 = (this.engine.wire52 ^ this.engine.wire91);
        this.engine.wire9 = (this.engine.wire59 & ~this.engine.wire74);
        this.engine.wire9 = (this.engine.wire52 ^ this.engine.wire9);
        this.engine.wire9 = (this.engine.wire87 & this.engine.wire9);
        this.engine.wire9 = (this.engine.wire91 ^ this.engine.wire9);
        this.engine.wire26 = (this.engine.wire59 & ~this.engine.wire74);
        this.engine.wire26 = (this.engine.wire0 ^ this.engine.wire26);
        this.engine.wire26 = (this.engine.wire26 & ~this.engine.wire87);
        this.engine.wire10 = (this.engine.wire59 & this.engine.wire74);
        this.engine.wire19 = (this.engine.wire59 & this.engine.wire74);
        this.engine.wire58 = (this.engine.wire74 ^ this.engine.wire58);
        this.engine.wire58 = (this.engine.wire58 & ~this.engine.wire87);
        this.engine.wire30 = (this.engine.wire59 & ~this.engine.wire74);
        this.engine.wire92 = (this.engine.wire91 & this.engine.wire90);
        // wire93 = wire52 | wire91 first extends wire14, still wire59 & ~wire91. It is then
        // narrowed to wire0 ^ (wire59 & ~wire93), where wire0 is still wire91 & wire52.
        this.engine.wire93 = (this.engine.wire52 | this.engine.wire91);
        this.engine.wire14 = (this.engine.wire93 ^ this.engine.wire14);
        this.engine.wire94 = (this.engine.wire14 | this.engine.wire87);
        this.engine.wire94 = (this.engine.wire19 ^ this.engine.wire94);
        this.engine.wire68 = (this.engine.wire14 ^ this.engine.wire68);
        this.engine.wire93 = (this.engine.wire59 & ~this.engine.wire93);
        this.engine.wire93 = (this.engine.wire0 ^ this.engine.wire93);
        this.engine.wire58 = (this.engine.wire93 ^ this.engine.wire58);
        this.engine.wire93 = (this.engine.wire87 & this.engine.wire93);
        this.engine.wire0 = (this.engine.wire57 & ~this.engine.wire91);
        // wire14 = wire52 & ~wire91 seeds wire10, wire95 and wire13. ORing it with wire91 then
        // turns it into wire52 | wire91 for wire97, wire30 and wire19.
        this.engine.wire14 = (this.engine.wire52 & ~this.engine.wire91);
        this.engine.wire10 = (this.engine.wire14 ^ this.engine.wire10);
        this.engine.wire23 = (this.engine.wire10 ^ this.engine.wire23);
        this.engine.wire10 = (this.engine.wire14 | this.engine.wire87);
        this.engine.wire95 = (this.engine.wire59 & ~this.engine.wire14);
        this.engine.wire13 = (this.engine.wire14 ^ this.engine.wire13);
        this.engine.wire96 = (this.engine.wire13 & ~this.engine.wire87);
        this.engine.wire96 = (this.engine.wire21 ^ this.engine.wire96);
        this.engine.wire13 = (this.engine.wire13 & ~this.engine.wire87);
        this.engine.wire13 = (this.engine.wire52 ^ this.engine.wire13);
        this.engine.wire14 = (this.engine.wire14 | this.engine.wire91);
        this.engine.wire97 = (this.engine.wire59 & this.engine.wire14);
        this.engine.wire97 = (this.engine.wire97 & ~this.engine.wire87);
        this.engine.wire30 = (this.engine.wire14 ^ this.engine.wire30);
        this.engine.wire30 = (this.engine.wire87 & this.engine.wire30);
        this.engine.wire30 = (this.engine.wire19 ^ this.engine.wire30);
        // The AND then XOR pair reduces wire19 to wire14 & ~wire59, that is (wire52 | wire91) &
        // ~wire59, before the ~wire87 mask and the XOR with wire21.
        this.engine.wire19 = (this.engine.wire59 & this.engine.wire14);
        this.engine.wire19 = (this.engine.wire14 ^ this.engine.wire19);
        this.engine.wire19 = (this.engine.wire19 & ~this.engine.wire87);
        this.engine.wire19 = (this.engine.wire21 ^ this.engine.wire19);
        // wire21 is free after its last read above and becomes wire91 | wire57. Clearing wire57
        // leaves wire14 = wire91 & ~wire57, which ORed with wire90 gives wire98.
        this.engine.wire21 = (this.engine.wire91 | this.engine.wire57);
        this.engine.wire14 = (this.engine.wire21 & ~this.engine.wire57);
        this.engine.wire98 = (this.engine.wire90 | this.engine.wire14);
        // wire99 = wire91 & ~wire52 feeds wire39, wire95 and wire17. wire39 and wire17 are then
        // split by ~wire87 and XORed with a further word, the same pattern used for wire13 and
        // wire19 above.
        this.engine.wire99 = (this.engine.wire91 & ~this.engine.wire52);
        this.engine.wire39 = (this.engine.wire99 ^ this.engine.wire39);
        this.engine.wire93 = (this.engine.wire39 ^ this.engine.wire93);
        this.engine.wire39 = (this.engine.wire39 & ~this.engine.wire87);
        this.engine.wire39 = (this.engine.wire91 ^ this.engine.wire39);
        this.engine.wire95 = (this.engine.wire99 ^ this.engine.wire95);
        this.engine.wire10 = (this.engine.wire95 ^ this.engine.wire10);
        this.engine.wire95 = (this.engine.wire59 & this.engine.wire99);
        this.engine.wire95 = (this.engine.wire74 ^ this.engine.wire95);
        this.engine.wire97 = (this.engine.wire95 ^ this.engine.wire97);
        this.engine.wire17 = (this.engine.wire99 ^ this.engine.wire17);
        this.engine.wire95 = (this.engine.wire17 & ~this.engine.wire87);
        this.engine.wire95 = (this.engine.wire99 ^ this.engine.wire95);
        this.engine.wire17 = (this.engine.wire17 & ~this.engine.wire87);
        this.engine.wire17 = (this.engine.wire59 ^ this.engine.wire17);
        this.engine.wire99 = (this.engine.wire91 ^ this.engine.wire57);
        // wire64 here is still wire84 & ~wire86, and wire63 is still wire54 & ~(wire1 & ~wire84).
        // The sum built here is XORed with wire35 and kept in wire71; it is not written back into
        // wire35.
        this.engine.wire74 = (this.engine.wire1 & this.engine.wire64);
        this.engine.wire63 = (this.engine.wire74 ^ this.engine.wire63);
        this.engine.wire63 = (this.engine.wire63 & ~this.engine.wire85);
        this.engine.wire74 = (this.engine.wire54 & ~this.engine.wire64);
        this.engine.wire74 = (this.engine.wire24 ^ this.engine.wire74);
        this.engine.wire63 = (this.engine.wire74 ^ this.engine.wire63);
        this.engine.wire71 = (this.engine.wire63 ^ this.engine.wire71);
        this.engine.wire71 = (this.engine.wire71 ^ this.engine.wire35);
        // wire64 becomes wire61 ^ (wire1 & ~wire64) and is split by wire54. The AND-NOT half goes
        // through wire38 and wire15, the AND half through wire12 and wire73, and both meet in
        // wire100.
        this.engine.wire64 = (this.engine.wire1 & ~this.engine.wire64);
        this.engine.wire64 = (this.engine.wire61 ^ this.engine.wire64);
        this.engine.wire61 = (this.engine.wire54 & ~this.engine.wire64);
        this.engine.wire61 = (this.engine.wire38 ^ this.engine.wire61);
        this.engine.wire15 = (this.engine.wire61 ^ this.engine.wire15);
        this.engine.wire15 = (this.engine.wire65 & ~this.engine.wire15);
        this.engine.wire64 = (this.engine.wire54 & this.engine.wire64);
        this.engine.wire64 = (this.engine.wire12 ^ this.engine.wire64);
        this.engine.wire73 = (this.engine.wire64 ^ this.engine.wire73);
        this.engine.wire15 = (this.engine.wire73 ^ this.engine.wire15);
        this.engine.wire100 = (this.engine.wire15 ^ this.engine.wire100);
        // wire15 and wire73 both take wire57 & wire100 and diverge later. wire22, which holds
        // wire57 & ~wire29, becomes wire100 & ~wire22.
        this.engine.wire15 = (this.engine.wire57 & this.engine.wire100);
        this.engine.wire73 = (this.engine.wire57 & this.engine.wire100);
        this.engine.wire22 = (this.engine.wire100 & ~this.engine.wire22);
        // wire82 is still wire32 ^ wire27 here. These XORs finish wire11 and wire33, and the
        // wire16 chain ends as wire33 ^ (wire83 & ~(…)), which is folded into wire101.
        this.engine.wire69 = (this.engine.wire82 ^ this.engine.wire69);
        this.engine.wire11 = (this.engine.wire69 ^ this.engine.wire11);
        this.engine.wire80 = (this.engine.wire82 ^ this.engine.wire80);
        this.engine.wire16 = (this.engine.wire80 ^ this.engine.wire16);
        this.engine.wire33 = (this.engine.wire16 ^ this.engine.wire33);
        this.engine.wire16 = (this.engine.wire35 & ~this.engine.wire82);
        this.engine.wire16 = (this.engine.wire32 ^ this.engine.wire16);
        this.engine.wire16 = (this.engine.wire16 & ~this.engine.wire37);
        this.engine.wire16 = (this.engine.wire77 ^ this.engine.wire16);
        this.engine.wire16 = (this.engine.wire83 & ~this.engine.wire16);
        this.engine.wire16 = (this.engine.wire33 ^ this.engine.wire16);
        this.engine.wire101 = (this.engine.wire16 ^ this.engine.wire101);
        // OR then AND-NOT with the same word leaves wire16 = wire101 & ~wire7. wire33 becomes
        // wire7 ^ (wire102 | wire16), and three more words take wire102 | wire16 as a starting
        // point so that each can be extended on its own.
        this.engine.wire16 = (this.engine.wire7 | this.engine.wire101);
        this.engine.wire16 = (this.engine.wire16 & ~this.engine.wire7);
        this.engine.wire33 = (this.engine.wire102 | this.engine.wire16);
        this.engine.wire33 = (this.engine.wire7 ^ this.engine.wire33);
        this.engine.wire77 = (this.engine.wire102 | this.engine.wire16);
        this.engine.wire32 = (this.engine.wire102 | this.engine.wire16);
        this.engine.wire80 = (this.engine.wire102 | this.engine.wire16);
        // After the XOR with wire16, the final AND-NOT makes wire69 nonzero only in lanes where
        // wire103 is set.
        this.engine.wire69 = (this.engine.wire7 & ~this.engine.wire101);
        this.engine.wire69 = (this.engine.wire69 & ~this.engine.wire102);
        this.engine.wire69 = (this.engine.wire16 ^ this.engine.wire69);
        this.engine.wire69 = (this.engine.wire103 & ~this.engine.wire69);
        // wire16 is reused as scratch. First it is wire101 & wire7, which gives wire64 = wire7 &
        // ~wire101 and wire12. Then it is wire101 & ~wire7, feeding wire77 and wire61. Then it is
        // wire64 ^ (that & ~wire102), which both of those absorb.
        this.engine.wire16 = (this.engine.wire101 & this.engine.wire7);
        this.engine.wire64 = (this.engine.wire7 & ~this.engine.wire16);
        this.engine.wire12 = (this.engine.wire102 | this.engine.wire64);
        this.engine.wire12 = (this.engine.wire16 ^ this.engine.wire12);
        this.engine.wire16 = (this.engine.wire101 & ~this.engine.wire7);
        this.engine.wire77 = (this.engine.wire16 ^ this.engine.wire77);
        this.engine.wire77 = (this.engine.wire103 & ~this.engine.wire77);
        this.engine.wire61 = (this.engine.wire16 & ~this.engine.wire102);
        this.engine.wire61 = (this.engine.wire103 & ~this.engine.wire61);
        this.engine.wire16 = (this.engine.wire16 & ~this.engine.wire102);
        this.engine.wire16 = (this.engine.wire64 ^ this.engine.wire16);
        this.engine.wire77 = (this.engine.wire16 ^ this.engine.wire77);
        this.engine.wire61 = (this.engine.wire16 ^ this.engine.wire61);
        // wire64 is now wire101 ^ wire7. wire32 becomes wire64 ^ (wire102 | …) and feeds wire16,
        // then wire32 is rebuilt as wire104 & (wire33 ^ (wire103 & wire64)).
        this.engine.wire16 = (this.engine.wire103 & this.engine.wire101);
        this.engine.wire64 = (this.engine.wire101 ^ this.engine.wire7);
        this.engine.wire32 = (this.engine.wire64 ^ this.engine.wire32);
        this.engine.wire16 = (this.engine.wire32 ^ this.engine.wire16);
        this.engine.wire32 = (this.engine.wire103 & this.engine.wire64);
        this.engine.wire32 = (this.engine.wire33 ^ this.engine.wire32);
        this.engine.wire32 = (this.engine.wire32 & this.engine.wire104);
        this.engine.wire33 = (this.engine.wire102 | this.engine.wire64);
        this.engine.wire33 = (this.engine.wire101 ^ this.engine.wire33);
        this.engine.wire69 = (this.engine.wire33 ^ this.engine.wire69);
        this.engine.wire32 = (this.engine.wire69 ^ this.engine.wire32);
        // wire32 is split by wire5. wire69 takes wire5 & ~wire32 before wire32 is reduced to
        // wire32 & ~wire5, so the reads must run in this order; a lane with wire5=1 sends ~wire32
        // to wire69 and 0 to wire32.
        this.engine.wire69 = (this.engine.wire5 & ~this.engine.wire32);
        this.engine.wire32 = (this.engine.wire32 & ~this.engine.wire5);
        // wire33 = wire7 ^ (wire102 | wire64) is used twice: masked by ~wire103 into wire38 here,
        // and again later through wire7 and wire104 into the final wire33.
        this.engine.wire33 = (this.engine.wire102 | this.engine.wire64);
        this.engine.wire33 = (this.engine.wire7 ^ this.engine.wire33);
        this.engine.wire38 = (this.engine.wire103 & ~this.engine.wire33);
        this.engine.wire38 = (this.engine.wire80 ^ this.engine.wire38);
        this.engine.wire38 = (this.engine.wire104 & this.engine.wire38);
        this.engine.wire38 = (this.engine.wire77 ^ this.engine.wire38);
        this.engine.wire69 = (this.engine.wire38 ^ this.engine.wire69);
        // wire105 then selects, per lane, between eight pairs of prepared words. Each target
        // becomes y where wire105 is 0, and y ^ x (or y ^ ~x for the AND-NOT forms) where it is 1.
        // For wire95, a lane with wire105=0 gives wire39 and a lane with wire105=1 gives wire39 ^
        // wire95.
        this.engine.wire105 = (this.engine.wire69 ^ this.engine.wire105);
        this.engine.wire95 = (this.engine.wire105 & this.engine.wire95);
        this.engine.wire95 = (this.engine.wire39 ^ this.engine.wire95);
        this.engine.wire68 = (this.engine.wire105 & this.engine.wire68);
        this.engine.wire68 = (this.engine.wire10 ^ this.engine.wire68);
        this.engine.wire96 = (this.engine.wire105 & ~this.engine.wire96);
        this.engine.wire96 = (this.engine.wire19 ^ this.engine.wire96);
        this.engine.wire13 = (this.engine.wire105 & ~this.engine.wire13);
        this.engine.wire13 = (this.engine.wire97 ^ this.engine.wire13);
        this.engine.wire26 = (this.engine.wire105 & ~this.engine.wire26);
        this.engine.wire26 = (this.engine.wire58 ^ this.engine.wire26);
        this.engine.wire94 = (this.engine.wire105 & this.engine.wire94);
        this.engine.wire94 = (this.engine.wire30 ^ this.engine.wire94);
        this.engine.wire93 = (this.engine.wire105 & ~this.engine.wire93);
        this.engine.wire93 = (this.engine.wire23 ^ this.engine.wire93);
        this.engine.wire17 = (this.engine.wire105 & this.engine.wire17);
        this.engine.wire17 = (this.engine.wire9 ^ this.engine.wire17);
        // wire32, by now wire32 & ~wire5, is XORed with wire38 and goes into wire106. This wire38
        // is the value already folded into wire105 through wire69.
        this.engine.wire32 = (this.engine.wire38 ^ this.engine.wire32);
        this.engine.wire106 = (this.engine.wire32 ^ this.engine.wire106);
        // wire33 and wire64 are shaped the same way: a wire103 term, an XOR, a wire104 mask and a
        // final XOR. wire5 then splits wire64: the wire5 & ~wire64 half goes with wire33 into
        // wire107, and the ~wire5 half is XORed with wire33 and wire83 to become the new wire64.
        this.engine.wire33 = (this.engine.wire103 & ~this.engine.wire33);
        this.engine.wire33 = (this.engine.wire7 ^ this.engine.wire33);
        this.engine.wire33 = (this.engine.wire104 & ~this.engine.wire33);
        this.engine.wire33 = (this.engine.wire16 ^ this.engine.wire33);
        this.engine.wire64 = (this.engine.wire103 & this.engine.wire64);
        this.engine.wire64 = (this.engine.wire12 ^ this.engine.wire64);
        this.engine.wire64 = (this.engine.wire104 & this.engine.wire64);
        this.engine.wire64 = (this.engine.wire61 ^ this.engine.wire64);
        this.engine.wire61 = (this.engine.wire5 & ~this.engine.wire64);
        this.engine.wire61 = (this.engine.wire33 ^ this.engine.wire61);
        this.engine.wire107 = (this.engine.wire61 ^ this.engine.wire107);
        // The AND-NOT then XOR gives wire61 = wire107 | wire46, while wire12 = wire107 & wire46,
        // and the next pair gives wire16 = wire46 & ~wire107. A lane with wire107=1, wire46=0
        // yields 1, 0 and 0.
        this.engine.wire61 = (this.engine.wire107 & ~this.engine.wire46);
        this.engine.wire61 = (this.engine.wire46 ^ this.engine.wire61);
        this.engine.wire12 = (this.engine.wire107 & this.engine.wire46);
        this.engine.wire16 = (this.engine.wire107 & this.engine.wire46);
        this.engine.wire16 = (this.engine.wire46 ^ this.engine.wire16);
        this.engine.wire32 = (this.engine.wire16 & ~this.engine.wire89);
        this.engine.wire32 = (this.engine.wire12 ^ this.engine.wire32);
        this.engine.wire16 = (this.engine.wire16 & ~this.engine.wire89);
        this.engine.wire12 = (this.engine.wire107 & ~this.engine.wire46);
        this.engine.wire64 = (this.engine.wire64 & ~this.engine.wire5);
        this.engine.wire64 = (this.engine.wire33 ^ this.engine.wire64);
        this.engine.wire64 = (this.engine.wire64 ^ this.engine.wire83);
        // wire33 = wire64 & ~wire53, so wire38 = wire33 | wire53 equals wire64 | wire53, the same
        // value wire9 receives. wire58, wire97 and wire19 take the XOR, the AND and wire53 &
        // ~wire64.
        this.engine.wire33 = (this.engine.wire64 & ~this.engine.wire53);
        this.engine.wire38 = (this.engine.wire33 | this.engine.wire53);
        this.engine.wire9 = (this.engine.wire64 | this.engine.wire53);
        this.engine.wire23 = (this.engine.wire88 | this.engine.wire9);
        this.engine.wire30 = (this.engine.wire88 | this.engine.wire9);
        this.engine.wire58 = (this.engine.wire64 ^ this.engine.wire53);
        this.engine.wire97 = (this.engine.wire53 & this.engine.wire64);
        this.engine.wire19 = (this.engine.wire53 & ~this.engine.wire64);
        this.engine.wire30 = (this.engine.wire19 ^ this.engine.wire30);
        // wire53 & ~(wire53 & ~wire64) reduces to wire53 & wire64, so wire10 matches wire97.
        this.engine.wire10 = (this.engine.wire53 & ~this.engine.wire19);
        // wire82 still holds the XOR of wire32 and wire27 as they were when it was taken. The
        // wire39 chain passes through wire108 and a wire83 gate into wire81, which is folded into
        // wire109.
        this.engine.wire39 = (this.engine.wire35 & this.engine.wire82);
        this.engine.wire39 = (this.engine.wire79 ^ this.engine.wire39);
        this.engine.wire108 = (this.engine.wire39 ^ this.engine.wire108);
        this.engine.wire108 = (this.engine.wire108 & ~this.engine.wire37);
        this.engine.wire108 = (this.engine.wire11 ^ this.engine.wire108);
        this.engine.wire108 = (this.engine.wire83 & this.engine.wire108);
        this.engine.wire108 = (this.engine.wire81 ^ this.engine.wire108);
        // wire109 is the next pivot. Many following words take the form (wire109 & ±y) ^ z and are
        // then ORed with wire113 or wire47, forcing those lanes to 1; wire108 meanwhile is wire110
        // ^ wire109.
        this.engine.wire109 = (this.engine.wire108 ^ this.engine.wire109);
        this.engine.wire108 = (this.engine.wire110 ^ this.engine.wire109);
        this.engine.wire81 = (this.engine.wire102 | this.engine.wire109);
        this.engine.wire11 = (this.engine.wire109 & ~this.engine.wire111);
        this.engine.wire11 = (this.engine.wire112 ^ this.engine.wire11);
        this.engine.wire11 = (this.engine.wire113 | this.engine.wire11);
        this.engine.wire39 = (this.engine.wire114 & ~this.engine.wire109);
        this.engine.wire39 = (this.engine.wire115 ^ this.engine.wire39);
        this.engine.wire39 = (this.engine.wire113 | this.engine.wire39);
        this.engine.wire116 = (this.engine.wire109 & ~this.engine.wire116);
        this.engine.wire116 = (this.engine.wire117 ^ this.engine.wire116);
        this.engine.wire11 = (this.engine.wire116 ^ this.engine.wire11);
        // wire116 becomes wire108 ^ (wire113 | (wire119 ^ (wire109 & wire118))). It reads wire118
        // and wire119 before both are rewritten further down.
        this.engine.wire116 = (this.engine.wire109 & this.engine.wire118);
        this.engine.wire116 = (this.engine.wire119 ^ this.engine.wire116);
        this.engine.wire116 = (this.engine.wire113 | this.engine.wire116);
        this.engine.wire116 = (this.engine.wire108 ^ this.engine.wire116);
        // wire112 uses the old wire111, and only then is wire111 replaced by wire114 & ~wire109,
        // built as an AND followed by an XOR with wire114.
        this.engine.wire112 = (this.engine.wire109 & ~this.engine.wire112);
        this.engine.wire112 = (this.engine.wire111 ^ this.engine.wire112);
        this.engine.wire112 = (this.engine.wire113 | this.engine.wire112);
        this.engine.wire111 = (this.engine.wire109 & this.engine.wire114);
        this.engine.wire111 = (this.engine.wire114 ^ this.engine.wire111);
        // The AND-NOT followed by XOR with wire111 leaves wire111 & wire113, which is then ORed
        // with wire47.
        this.engine.wire108 = (this.engine.wire111 & ~this.engine.wire113);
        this.engine.wire108 = (this.engine.wire111 ^ this.engine.wire108);
        this.engine.wire108 = (this.engine.wire108 | this.engine.wire47);
        // wire111 is reused as wire109 & ~wire42 and stays fixed for a long stretch. wire119,
        // wire117 and wire79 are derived from it together with wire41 and wire102.
        this.engine.wire111 = (this.engine.wire109 & ~this.engine.wire42);
        this.engine.wire119 = (this.engine.wire41 & this.engine.wire111);
        this.engine.wire117 = (this.engine.wire111 ^ this.engine.wire41);
        this.engine.wire117 = (this.engine.wire117 & this.engine.wire102);
        this.engine.wire117 = (this.engine.wire117 & ~this.engine.wire115);
        this.engine.wire79 = (this.engine.wire111 & this.engine.wire102);
        // wire120 reads its own old value, then the chain wire121, wire122, wire108 and wire123
        // accumulates; wire108 is then recomputed as wire46 ^ the updated wire123.
        this.engine.wire120 = (this.engine.wire109 & ~this.engine.wire120);
        this.engine.wire120 = (this.engine.wire121 ^ this.engine.wire120);
        this.engine.wire122 = (this.engine.wire120 ^ this.engine.wire122);
        this.engine.wire108 = (this.engine.wire122 ^ this.engine.wire108);
        this.engine.wire123 = (this.engine.wire108 ^ this.engine.wire123);
        // wire108 and wire107 produce the group below. The OR-with-wire89 forms are 1 in every
        // lane where wire89 is set, while the XOR of wire61 with wire89 flips those lanes instead.
        this.engine.wire108 = (this.engine.wire46 ^ this.engine.wire123);
        this.engine.wire122 = (this.engine.wire108 ^ this.engine.wire107);
        this.engine.wire122 = (this.engine.wire122 | this.engine.wire89);
        // wire120 and wire121 both start as wire107 & ~wire108. The XOR with wire108 turns wire121
        // into wire108 | wire107.
        this.engine.wire120 = (this.engine.wire107 & ~this.engine.wire108);
        this.engine.wire121 = (this.engine.wire107 & ~this.engine.wire108);
        this.engine.wire121 = (this.engine.wire108 ^ this.engine.wire121);
        this.engine.wire121 = (this.engine.wire121 | this.engine.wire89);
        // wire69 = wire123 & ~wire46, so wire123 & ~wire69 equals wire123 & wire46. wire77 then
        // becomes ((wire107 & ~(wire123 & wire46)) ^ wire69) | wire89.
        this.engine.wire69 = (this.engine.wire123 & ~this.engine.wire46);
        this.engine.wire12 = (this.engine.wire69 ^ this.engine.wire12);
        this.engine.wire12 = (this.engine.wire89 & this.engine.wire12);
        this.engine.wire12 = (this.engine.wire61 ^ this.engine.wire12);
        this.engine.wire77 = (this.engine.wire123 & ~this.engine.wire69);
        this.engine.wire77 = (this.engine.wire107 & ~this.engine.wire77);
        this.engine.wire77 = (this.engine.wire69 ^ this.engine.wire77);
        this.engine.wire77 = (this.engine.wire77 | this.engine.wire89);
        this.engine.wire80 = (this.engine.wire107 & this.engine.wire69);
        this.engine.wire80 = (this.engine.wire80 & ~this.engine.wire89);
        this.engine.wire63 = (this.engine.wire69 & ~this.engine.wire89);
        this.engine.wire63 = (this.engine.wire107 ^ this.engine.wire63);
        this.engine.wire74 = (this.engine.wire69 ^ this.engine.wire107);
        this.engine.wire24 = (this.engine.wire74 | this.engine.wire89);
        this.engine.wire24 = (this.engine.wire61 ^ this.engine.wire24);
        this.engine.wire61 = (this.engine.wire107 & ~this.engine.wire69);
        this.engine.wire61 = (this.engine.wire108 ^ this.engine.wire61);
        this.engine.wire108 = (this.engine.wire61 | this.engine.wire89);
        this.engine.wire61 = (this.engine.wire61 ^ this.engine.wire89);
        // wire124 = wire46 & ~wire123, so wire120 = wire123 | wire124 equals wire123 | wire46.
        // wire107 & wire120 is then recomputed separately for wire125, wire74 and wire127.
        this.engine.wire124 = (this.engine.wire46 & ~this.engine.wire123);
        this.engine.wire120 = (this.engine.wire124 ^ this.engine.wire120);
        this.engine.wire16 = (this.engine.wire120 ^ this.engine.wire16);
        this.engine.wire120 = (this.engine.wire123 | this.engine.wire124);
        this.engine.wire125 = (this.engine.wire107 & this.engine.wire120);
        this.engine.wire125 = (this.engine.wire124 ^ this.engine.wire125);
        this.engine.wire126 = (this.engine.wire89 & this.engine.wire120);
        this.engine.wire126 = (this.engine.wire74 ^ this.engine.wire126);
        this.engine.wire74 = (this.engine.wire107 & this.engine.wire120);
        this.engine.wire74 = (this.engine.wire69 ^ this.engine.wire74);
        this.engine.wire74 = (this.engine.wire74 ^ this.engine.wire89);
        this.engine.wire127 = (this.engine.wire107 & this.engine.wire120);
        this.engine.wire127 = (this.engine.wire123 ^ this.engine.wire127);
        this.engine.wire127 = (this.engine.wire127 | this.engine.wire89);
        this.engine.wire124 = (this.engine.wire107 & this.engine.wire124);
        this.engine.wire124 = (this.engine.wire69 ^ this.engine.wire124);
        this.engine.wire127 = (this.engine.wire124 ^ this.engine.wire127);
        // wire124 is set to wire107 & wire123 twice. The first copy is absorbed by wire77 before
        // the second is XORed with wire69 = wire46 & wire123.
        this.engine.wire124 = (this.engine.wire107 & this.engine.wire123);
        this.engine.wire77 = (this.engine.wire124 ^ this.engine.wire77);
        this.engine.wire124 = (this.engine.wire107 & this.engine.wire123);
        this.engine.wire69 = (this.engine.wire46 & this.engine.wire123);
        this.engine.wire124 = (this.engine.wire69 ^ this.engine.wire124);
        this.engine.wire121 = (this.engine.wire124 ^ this.engine.wire121);
        this.engine.wire69 = (this.engine.wire69 ^ this.engine.wire107);
        this.engine.wire108 = (this.engine.wire69 ^ this.engine.wire108);
        // wire69 is rebuilt as wire125 ^ ((wire120 ^ (wire107 & ~(wire123 | wire46))) & ~wire89),
        // where wire125 is still wire124 ^ (wire107 & wire120).
        this.engine.wire69 = (this.engine.wire123 | this.engine.wire46);
        this.engine.wire69 = (this.engine.wire107 & ~this.engine.wire69);
        this.engine.wire69 = (this.engine.wire120 ^ this.engine.wire69);
        this.engine.wire69 = (this.engine.wire69 & ~this.engine.wire89);
        this.engine.wire69 = (this.engine.wire125 ^ this.engine.wire69);
        this.engine.wire128 = (this.engine.wire109 & ~this.engine.wire128);
        this.engine.wire128 = (this.engine.wire129 ^ this.engine.wire128);
        this.engine.wire128 = (this.engine.wire128 & ~this.engine.wire113);
        // wire129 = wire42 ^ wire109 and wire120 = wire42 & wire109. These two and wire41 feed the
        // wire125, wire124, wire130, wire131 and wire132 group below.
        this.engine.wire129 = (this.engine.wire42 ^ this.engine.wire109);
        this.engine.wire79 = (this.engine.wire129 ^ this.engine.wire79);
        this.engine.wire79 = (this.engine.wire115 | this.engine.wire79);
        this.engine.wire125 = (this.engine.wire41 & this.engine.wire109);
        this.engine.wire120 = (this.engine.wire42 & this.engine.wire109);
        this.engine.wire125 = (this.engine.wire120 ^ this.engine.wire125);
        this.engine.wire125 = (this.engine.wire102 | this.engine.wire125);
        this.engine.wire124 = (this.engine.wire41 & ~this.engine.wire120);
        this.engine.wire124 = (this.engine.wire120 ^ this.engine.wire124);
        this.engine.wire124 = (this.engine.wire124 & ~this.engine.wire115);
        this.engine.wire130 = (this.engine.wire41 & ~this.engine.wire120);
        this.engine.wire130 = (this.engine.wire111 ^ this.engine.wire130);
        this.engine.wire130 = (this.engine.wire130 & ~this.engine.wire102);
        this.engine.wire131 = (this.engine.wire41 & ~this.engine.wire120);
        this.engine.wire131 = (this.engine.wire109 ^ this.engine.wire131);
        this.engine.wire130 = (this.engine.wire131 ^ this.engine.wire130);
        this.engine.wire117 = (this.engine.wire130 ^ this.engine.wire117);
        this.engine.wire117 = (this.engine.wire103 | this.engine.wire117);
        this.engine.wire130 = (this.engine.wire41 & this.engine.wire120);
        this.engine.wire130 = (this.engine.wire111 ^ this.engine.wire130);
        this.engine.wire130 = (this.engine.wire130 & ~this.engine.wire102);
        // The AND-NOT pair gives wire131 = wire41 & ~(wire109 & ~wire120), with wire120 = wire42 &
        // wire109. A lane with wire109=1, wire42=0, wire41=1 gives wire120=0, inner 1 and result
        // 0.
        this.engine.wire131 = (this.engine.wire109 & ~this.engine.wire120);
        this.engine.wire131 = (this.engine.wire41 & ~this.engine.wire131);
        this.engine.wire132 = (this.engine.wire41 & this.engine.wire120);
        this.engine.wire132 = (this.engine.wire102 | this.engine.wire132);
        this.engine.wire132 = (this.engine.wire129 ^ this.engine.wire132);
        this.engine.wire124 = (this.engine.wire132 ^ this.engine.wire124);
        this.engine.wire117 = (this.engine.wire124 ^ this.engine.wire117);
        // wire133 is the next pivot. Many of the following words are (wire133 & ±x) ^ y, some ORed
        // with wire88 or ANDed with wire56.
        this.engine.wire133 = (this.engine.wire117 ^ this.engine.wire133);
        // wire38 still holds wire64 | wire53, so wire133 & wire38 keeps wire133 only where either
        // is set. wire19 here is wire53 & ~wire64.
        this.engine.wire38 = (this.engine.wire133 & this.engine.wire38);
        this.engine.wire38 = (this.engine.wire19 ^ this.engine.wire38);
        this.engine.wire38 = (this.engine.wire88 | this.engine.wire38);
        this.engine.wire117 = (this.engine.wire133 & ~this.engine.wire19);
        this.engine.wire117 = (this.engine.wire19 ^ this.engine.wire117);
        this.engine.wire124 = (this.engine.wire88 | this.engine.wire117);
        this.engine.wire132 = (this.engine.wire133 & ~this.engine.wire19);
        this.engine.wire129 = (this.engine.wire133 & this.engine.wire19);
        this.engine.wire129 = (this.engine.wire53 ^ this.engine.wire129);
        this.engine.wire77 = (this.engine.wire133 & this.engine.wire77);
        this.engine.wire77 = (this.engine.wire108 ^ this.engine.wire77);
        // wire134 and wire135 both start as wire88 | wire108 and then absorb different words.
        this.engine.wire108 = (this.engine.wire133 & this.engine.wire64);
        this.engine.wire108 = (this.engine.wire58 ^ this.engine.wire108);
        this.engine.wire134 = (this.engine.wire88 | this.engine.wire108);
        this.engine.wire135 = (this.engine.wire88 | this.engine.wire108);
        // wire23, which was wire88 | wire9, gains wire133 & wire58.
        this.engine.wire136 = (this.engine.wire133 & this.engine.wire58);
        this.engine.wire23 = (this.engine.wire136 ^ this.engine.wire23);
        this.engine.wire136 = (this.engine.wire133 & this.engine.wire33);
        this.engine.wire137 = (this.engine.wire133 & this.engine.wire64);
        this.engine.wire137 = (this.engine.wire137 & ~this.engine.wire88);
        this.engine.wire137 = (this.engine.wire129 ^ this.engine.wire137);
        // wire122 still holds (wire108 ^ wire107) | wire89 from the earlier stage. It is masked
        // against wire133, XORed with wire63 and gated by wire56; wire63 is only afterwards reused
        // for wire88 & ~wire133.
        this.engine.wire122 = (this.engine.wire133 & ~this.engine.wire122);
        this.engine.wire122 = (this.engine.wire63 ^ this.engine.wire122);
        this.engine.wire122 = (this.engine.wire56 & this.engine.wire122);
        // wire33 is wire64 & ~wire53 here. XORing with wire133, ORing with wire88 and XORing with
        // wire117 gives its value for this stage.
        this.engine.wire33 = (this.engine.wire33 ^ this.engine.wire133);
        this.engine.wire33 = (this.engine.wire88 | this.engine.wire33);
        this.engine.wire33 = (this.engine.wire117 ^ this.engine.wire33);
        // wire19 is still wire53 & ~wire64 for the wire117 pair. It is then rebuilt from wire133 &
        // wire19, wire64 and wire88, and finally XORed with wire97.
        this.engine.wire117 = (this.engine.wire133 & this.engine.wire19);
        this.engine.wire117 = (this.engine.wire19 ^ this.engine.wire117);
        this.engine.wire117 = (this.engine.wire117 & ~this.engine.wire88);
        this.engine.wire63 = (this.engine.wire88 & ~this.engine.wire133);
        this.engine.wire19 = (this.engine.wire133 & this.engine.wire19);
        this.engine.wire19 = (this.engine.wire64 ^ this.engine.wire19);
        this.engine.wire19 = (this.engine.wire88 | this.engine.wire19);
        // wire129 = wire53 ^ (wire133 & ~wire64) replaces the version built a few steps earlier,
        // after wire137 has read it.
        this.engine.wire129 = (this.engine.wire133 & ~this.engine.wire64);
        this.engine.wire129 = (this.engine.wire53 ^ this.engine.wire129);
        this.engine.wire138 = (this.engine.wire129 & this.engine.wire88);
        this.engine.wire138 = (this.engine.wire108 ^ this.engine.wire138);
        this.engine.wire135 = (this.engine.wire129 ^ this.engine.wire135);
        this.engine.wire97 = (this.engine.wire133 & this.engine.wire97);
        this.engine.wire97 = (this.engine.wire9 ^ this.engine.wire97);
        this.engine.wire134 = (this.engine.wire97 ^ this.engine.wire134);
        this.engine.wire97 = (this.engine.wire133 & ~this.engine.wire53);
        this.engine.wire97 = (this.engine.wire64 ^ this.engine.wire97);
        this.engine.wire19 = (this.engine.wire97 ^ this.engine.wire19);
        this.engine.wire127 = (this.engine.wire133 & ~this.engine.wire127);
        this.engine.wire127 = (this.engine.wire69 ^ this.engine.wire127);
        // wire97 is reused for several values in turn, each consumed before the next. Here it is
        // wire9 ^ (wire133 & ~wire64) for wire122, and then wire64 & ~wire133 (AND then XOR with
        // wire64) for wire124.
        this.engine.wire97 = (this.engine.wire133 & ~this.engine.wire64);
        this.engine.wire97 = (this.engine.wire9 ^ this.engine.wire97);
        this.engine.wire80 = (this.engine.wire133 & ~this.engine.wire80);
        this.engine.wire80 = (this.engine.wire61 ^ this.engine.wire80);
        this.engine.wire122 = (this.engine.wire80 ^ this.engine.wire122);
        this.engine.wire118 = (this.engine.wire122 ^ this.engine.wire118);
        this.engine.wire122 = (this.engine.wire133 & ~this.engine.wire58);
        this.engine.wire122 = (this.engine.wire10 ^ this.engine.wire122);
        this.engine.wire122 = (this.engine.wire88 | this.engine.wire122);
        this.engine.wire122 = (this.engine.wire97 ^ this.engine.wire122);
        this.engine.wire97 = (this.engine.wire133 & this.engine.wire64);
        this.engine.wire97 = (this.engine.wire64 ^ this.engine.wire97);
        this.engine.wire124 = (this.engine.wire97 ^ this.engine.wire124);
        // wire74 is ORed with wire133 and XORed with wire69, then serves as the final XOR term for
        // wire24.
        this.engine.wire74 = (this.engine.wire74 | this.engine.wire133);
        this.engine.wire74 = (this.engine.wire69 ^ this.engine.wire74);
        // wire121, wire16 and wire24 each end as y ^ (wire56 gate of ((wire133 & ±x) ^ z)). In a
        // lane where the wire56 gate is closed, only y remains. wire121 is then folded into
        // wire85.
        this.engine.wire121 = (this.engine.wire133 & ~this.engine.wire121);
        this.engine.wire121 = (this.engine.wire12 ^ this.engine.wire121);
        this.engine.wire121 = (this.engine.wire121 & this.engine.wire56);
        this.engine.wire121 = (this.engine.wire77 ^ this.engine.wire121);
        this.engine.wire85 = (this.engine.wire121 ^ this.engine.wire85);
        this.engine.wire16 = (this.engine.wire133 & this.engine.wire16);
        this.engine.wire16 = (this.engine.wire32 ^ this.engine.wire16);
        this.engine.wire16 = (this.engine.wire56 & ~this.engine.wire16);
        this.engine.wire16 = (this.engine.wire127 ^ this.engine.wire16);
        // wire16 is XORed with wire139, but the result stays in wire16 and its complement goes
        // into wire127, so later code has both polarities. The same word-and-complement pattern
        // recurs for wire24 and wire74, wire5 and wire13, wire17 and wire26, and wire146 and
        // wire95.
        this.engine.wire16 = (this.engine.wire16 ^ this.engine.wire139);
        this.engine.wire127 = ~this.engine.wire16;
        this.engine.wire24 = (this.engine.wire133 & ~this.engine.wire24);
        this.engine.wire24 = (this.engine.wire126 ^ this.engine.wire24);
        this.engine.wire24 = (this.engine.wire56 & ~this.engine.wire24);
        this.engine.wire24 = (this.engine.wire74 ^ this.engine.wire24);
        this.engine.wire24 = (this.engine.wire24 ^ this.engine.wire102);
        this.engine.wire74 = ~this.engine.wire24;
        // wire58, still wire64 ^ wire53, flips in lanes where wire133 is set and is XORed into
        // wire38. At this point wire38 holds wire88 | (wire19 ^ (wire133 & (wire64 | wire53))).
        this.engine.wire58 = (this.engine.wire58 ^ this.engine.wire133);
        this.engine.wire38 = (this.engine.wire58 ^ this.engine.wire38);
        // wire140 reads its own old value before becoming wire115 ^ (wire109 & wire140). That
        // value then extends wire112, which is ORed with wire47.
        this.engine.wire140 = (this.engine.wire109 & this.engine.wire140);
        this.engine.wire140 = (this.engine.wire115 ^ this.engine.wire140);
        this.engine.wire112 = (this.engine.wire140 ^ this.engine.wire112);
        this.engine.wire112 = (this.engine.wire47 | this.engine.wire112);
        // The AND then XOR with wire109 leaves wire140 = wire109 & ~wire41. It is then masked by
        // ~wire102, XORed with wire42 and ORed with wire115.
        this.engine.wire140 = (this.engine.wire41 & this.engine.wire109);
        this.engine.wire140 = (this.engine.wire109 ^ this.engine.wire140);
        this.engine.wire140 = (this.engine.wire140 & ~this.engine.wire102);
        this.engine.wire140 = (this.engine.wire42 ^ this.engine.wire140);
        this.engine.wire140 = (this.engine.wire115 | this.engine.wire140);
        this.engine.wire58 = (this.engine.wire41 & ~this.engine.wire109);
        this.engine.wire58 = (this.engine.wire58 & ~this.engine.wire102);
        // wire110 ^ … cascades into wire39, wire112 and then wire37. This is the first assignment
        // to wire37 in the method, so every earlier use of wire37 as an OR mask saw its value on
        // entry.
        this.engine.wire110 = (this.engine.wire109 & ~this.engine.wire110);
        this.engine.wire110 = (this.engine.wire141 ^ this.engine.wire110);
        this.engine.wire39 = (this.engine.wire110 ^ this.engine.wire39);
        this.engine.wire112 = (this.engine.wire39 ^ this.engine.wire112);
        this.engine.wire37 = (this.engine.wire112 ^ this.engine.wire37);
        // wire112 and wire39 both take wire37 & ~wire71 and diverge later. wire71 is the value
        // that absorbed wire35 above.
        this.engine.wire112 = (this.engine.wire37 & ~this.engine.wire71);
        this.engine.wire39 = (this.engine.wire37 & ~this.engine.wire71);
        // wire142 and wire143 read their own old values before being rebuilt. wire143 feeds
        // wire128, which is cleared where wire47 is set, XORed with wire11 and folded into
        // wire145.
        this.engine.wire142 = (this.engine.wire109 & ~this.engine.wire142);
        this.engine.wire142 = (this.engine.wire114 ^ this.engine.wire142);
        this.engine.wire142 = (this.engine.wire142 & ~this.engine.wire113);
        this.engine.wire143 = (this.engine.wire109 & ~this.engine.wire143);
        this.engine.wire143 = (this.engine.wire144 ^ this.engine.wire143);
        this.engine.wire128 = (this.engine.wire143 ^ this.engine.wire128);
        this.engine.wire128 = (this.engine.wire128 & ~this.engine.wire47);
        this.engine.wire128 = (this.engine.wire11 ^ this.engine.wire128);
        this.engine.wire145 = (this.engine.wire128 ^ this.engine.wire145);
        // wire145 selects lane by lane as wire105 did. For wire13, a lane with wire145=0 gives
        // wire93 and a lane with wire145=1 gives wire93 ^ ~wire13. The four selections feed wire5,
        // wire17, wire146 and wire86 in turn.
        this.engine.wire13 = (this.engine.wire145 & ~this.engine.wire13);
        this.engine.wire13 = (this.engine.wire93 ^ this.engine.wire13);
        this.engine.wire5 = (this.engine.wire13 ^ this.engine.wire5);
        this.engine.wire13 = ~this.engine.wire5;
        this.engine.wire17 = (this.engine.wire145 & this.engine.wire17);
        this.engine.wire17 = (this.engine.wire26 ^ this.engine.wire17);
        this.engine.wire17 = (this.engine.wire17 ^ this.engine.wire115);
        this.engine.wire26 = ~this.engine.wire17;
        this.engine.wire95 = (this.engine.wire145 & ~this.engine.wire95);
        this.engine.wire95 = (this.engine.wire94 ^ this.engine.wire95);
        this.engine.wire146 = (this.engine.wire95 ^ this.engine.wire146);
        this.engine.wire95 = ~this.engine.wire146;
        this.engine.wire96 = (this.engine.wire145 & this.engine.wire96);
        this.engine.wire96 = (this.engine.wire68 ^ this.engine.wire96);
        this.engine.wire86 = (this.engine.wire96 ^ this.engine.wire86);
        // wire96 starts as wire109 ^ wire41 for wire125 and is then replaced by wire42 | wire109,
        // which the next terms mask against wire41.
        this.engine.wire96 = (this.engine.wire109 ^ this.engine.wire41);
        this.engine.wire125 = (this.engine.wire96 ^ this.engine.wire125);
        this.engine.wire96 = (this.engine.wire42 | this.engine.wire109);
        this.engine.wire68 = (this.engine.wire41 & ~this.engine.wire96);
        this.engine.wire68 = (this.engine.wire120 ^ this.engine.wire68);
        this.engine.wire120 = (this.engine.wire41 & this.engine.wire96);
        this.engine.wire120 = (this.engine.wire96 ^ this.engine.wire120);
        this.engine.wire120 = (this.engine.wire102 | this.engine.wire120);
        this.engine.wire120 = (this.engine.wire68 ^ this.engine.wire120);
        // wire119 still holds wire41 & (wire109 & ~wire42) from earlier. XOR with wire96, clearing
        // where wire115 is set, and XOR with wire120 finish it.
        this.engine.wire119 = (this.engine.wire96 ^ this.engine.wire119);
        this.engine.wire119 = (this.engine.wire119 & ~this.engine.wire115);
        this.engine.wire119 = (this.engine.wire120 ^ this.engine.wire119);
        this.engine.wire120 = (this.engine.wire41 & ~this.engine.wire96);
        this.engine.wire120 = (this.engine.wire42 ^ this.engine.wire120);
        this.engine.wire120 = (this.engine.wire120 & ~this.engine.wire102);
        // wire18 is still wire42 ^ wire41 from the wire41 stage; the term it completes here goes
        // into wire79.
        this.engine.wire120 = (this.engine.wire18 ^ this.engine.wire120);
        this.engine.wire79 = (this.engine.wire120 ^ this.engine.wire79);
        this.engine.wire120 = (this.engine.wire41 & ~this.engine.wire96);
        this.engine.wire120 = (this.engine.wire111 ^ this.engine.wire120);
        this.engine.wire120 = (this.engine.wire120 & this.engine.wire102);
        this.engine.wire120 = (this.engine.wire42 ^ this.engine.wire120);
        // wire140 becomes wire119 ^ (wire103 | (wire120 ^ wire140)) and is folded into wire27.
        // This is the first change to wire27 since the early prefix chain, and all later code
        // reads the new value.
        this.engine.wire140 = (this.engine.wire120 ^ this.engine.wire140);
        this.engine.wire140 = (this.engine.wire140 | this.engine.wire103);
        this.engine.wire140 = (this.engine.wire119 ^ this.engine.wire140);
        this.engine.wire27 = (this.engine.wire140 ^ this.engine.wire27);
        // A set of functions of wire27, wire28, wire37, wire40 and wire71 is built next. Several
        // are duplicates that diverge later: wire11 and wire144 are both wire40 | (wire27 ^
        // wire28), and wire143 and wire114 are both (wire27 ^ wire28) & ~wire40.
        this.engine.wire140 = (this.engine.wire27 & ~this.engine.wire40);
        // wire119 = wire27 & ~wire71, so wire27 & ~wire119 equals wire27 & wire71, and wire120
        // becomes wire37 & ~(wire27 & wire71).
        this.engine.wire119 = (this.engine.wire27 & ~this.engine.wire71);
        this.engine.wire120 = (this.engine.wire27 & ~this.engine.wire119);
        this.engine.wire120 = (this.engine.wire37 & ~this.engine.wire120);
        this.engine.wire39 = (this.engine.wire119 ^ this.engine.wire39);
        this.engine.wire111 = (this.engine.wire119 ^ this.engine.wire37);
        this.engine.wire18 = (this.engine.wire37 & this.engine.wire119);
        this.engine.wire68 = (this.engine.wire37 & this.engine.wire119);
        this.engine.wire94 = (this.engine.wire27 & ~this.engine.wire40);
        this.engine.wire94 = (this.engine.wire28 ^ this.engine.wire94);
        this.engine.wire93 = (this.engine.wire27 & ~this.engine.wire28);
        this.engine.wire128 = (this.engine.wire27 ^ this.engine.wire28);
        this.engine.wire11 = (this.engine.wire40 | this.engine.wire128);
        this.engine.wire143 = (this.engine.wire128 & ~this.engine.wire40);
        this.engine.wire144 = (this.engine.wire40 | this.engine.wire128);
        this.engine.wire114 = (this.engine.wire128 & ~this.engine.wire40);
        this.engine.wire110 = (this.engine.wire37 & this.engine.wire27);
        this.engine.wire126 = (this.engine.wire37 & ~this.engine.wire27);
        this.engine.wire32 = (this.engine.wire40 | this.engine.wire27);
        this.engine.wire32 = (this.engine.wire128 ^ this.engine.wire32);
        // wire128 = wire28 | wire27 gives wire121 = wire40 | wire28 | wire27 before being narrowed
        // to wire27 & ~wire28. wire121 then becomes (wire27 & ~wire28) ^ (wire40 | wire28 |
        // wire27).
        this.engine.wire128 = (this.engine.wire28 | this.engine.wire27);
        this.engine.wire121 = (this.engine.wire40 | this.engine.wire128);
        this.engine.wire128 = (this.engine.wire128 & ~this.engine.wire28);
        this.engine.wire77 = (this.engine.wire40 | this.engine.wire128);
        this.engine.wire121 = (this.engine.wire128 ^ this.engine.wire121);
        this.engine.wire128 = (this.engine.wire37 & this.engine.wire27);
        this.engine.wire12 = (this.engine.wire37 & ~this.engine.wire27);
        // wire69 = wire71 | wire27 gives wire97, wire10, wire80 and wire112. wire112 ends as
        // wire64 & ~(wire69 ^ (wire37 & ~wire71)).
        this.engine.wire69 = (this.engine.wire71 | this.engine.wire27);
        this.engine.wire97 = (this.engine.wire69 ^ this.engine.wire37);
        this.engine.wire10 = (this.engine.wire37 & ~this.engine.wire69);
        this.engine.wire10 = (this.engine.wire71 ^ this.engine.wire10);
        this.engine.wire80 = (this.engine.wire37 & ~this.engine.wire69);
        this.engine.wire112 = (this.engine.wire69 ^ this.engine.wire112);
        this.engine.wire112 = (this.engine.wire64 & ~this.engine.wire112);
        this.engine.wire69 = (this.engine.wire37 & ~this.engine.wire27);
        this.engine.wire69 = (this.engine.wire119 ^ this.engine.wire69);
        // wire61 = wire27 & wire28, so wire9 = wire28 & ~wire61 equals wire28 & ~wire27. The
        // OR-then-XOR pair then leaves wire129 = wire40 & ~wire9.
        this.engine.wire61 = (this.engine.wire27 & this.engine.wire28);
        this.engine.wire9 = (this.engine.wire28 & ~this.engine.wire61);
        this.engine.wire11 = (this.engine.wire9 ^ this.engine.wire11);
        this.engine.wire114 = (this.engine.wire9 ^ this.engine.wire114);
        this.engine.wire129 = (this.engine.wire40 | this.engine.wire9);
        this.engine.wire129 = (this.engine.wire9 ^ this.engine.wire129);
        // wire3 absorbs wire27 & wire28 before wire61 is reused as wire71 & ~wire27.
        this.engine.wire3 = (this.engine.wire61 ^ this.engine.wire3);
        this.engine.wire61 = (this.engine.wire71 & ~this.engine.wire27);
        this.engine.wire9 = (this.engine.wire37 & ~this.engine.wire61);
        this.engine.wire120 = (this.engine.wire61 ^ this.engine.wire120);
        this.engine.wire128 = (this.engine.wire61 ^ this.engine.wire128);
        this.engine.wire68 = (this.engine.wire61 ^ this.engine.wire68);
        // wire108 = wire61 | wire27 equals wire71 | wire27. Once wire18 and wire9 have read it,
        // the AND-NOT and XOR pair turns wire108 into wire61 | wire37.
        this.engine.wire108 = (this.engine.wire61 | this.engine.wire27);
        this.engine.wire18 = (this.engine.wire108 ^ this.engine.wire18);
        this.engine.wire9 = (this.engine.wire108 ^ this.engine.wire9);
        this.engine.wire9 = (this.engine.wire64 & this.engine.wire9);
        this.engine.wire108 = (this.engine.wire37 & ~this.engine.wire61);
        this.engine.wire108 = (this.engine.wire61 ^ this.engine.wire108);
        this.engine.wire147 = (this.engine.wire37 & this.engine.wire61);
        this.engine.wire147 = (this.engine.wire119 ^ this.engine.wire147);
        this.engine.wire12 = (this.engine.wire61 ^ this.engine.wire12);
        this.engine.wire148 = (this.engine.wire61 ^ this.engine.wire37);
        this.engine.wire149 = (this.engine.wire37 & this.engine.wire27);
        this.engine.wire149 = (this.engine.wire71 ^ this.engine.wire149);
        // wire150 = wire71 ^ wire27 seeds wire151, wire152 and wire126. It is then reused as
        // wire28 & ~wire27 for wire140.
        this.engine.wire150 = (this.engine.wire71 ^ this.engine.wire27);
        this.engine.wire151 = (this.engine.wire37 & this.engine.wire150);
        this.engine.wire151 = (this.engine.wire71 ^ this.engine.wire151);
        this.engine.wire152 = (this.engine.wire150 ^ this.engine.wire37);
        this.engine.wire126 = (this.engine.wire150 ^ this.engine.wire126);
        this.engine.wire150 = (this.engine.wire28 & ~this.engine.wire27);
        this.engine.wire140 = (this.engine.wire150 ^ this.engine.wire140);
        // wire153 = wire27 ^ wire40 is read once, by wire94 below, before wire153 is reused as
        // wire100 | wire31.
        this.engine.wire153 = (this.engine.wire27 ^ this.engine.wire40);
        // With wire96 = wire42 | wire109, the AND-NOT leaves wire42 & ~wire109, which extends
        // wire102. This is the first assignment to wire102 in the method, after many reads of it
        // as a mask.
        this.engine.wire96 = (this.engine.wire96 & ~this.engine.wire109);
        this.engine.wire102 = (this.engine.wire102 | this.engine.wire96);
        this.engine.wire102 = (this.engine.wire131 ^ this.engine.wire102);
        this.engine.wire102 = (this.engine.wire102 & ~this.engine.wire115);
        // The AND-NOT then XOR gives wire131 = wire109 | wire41.
        this.engine.wire131 = (this.engine.wire41 & ~this.engine.wire109);
        this.engine.wire131 = (this.engine.wire109 ^ this.engine.wire131);
        this.engine.wire130 = (this.engine.wire131 ^ this.engine.wire130);
        this.engine.wire102 = (this.engine.wire130 ^ this.engine.wire102);
        this.engine.wire102 = (this.engine.wire102 & ~this.engine.wire103);
        // wire102 ends as wire79 ^ ((wire130 ^ wire102) & ~wire103) and is folded into wire154.
        // wire102 is then reused for wire87 & ~wire154.
        this.engine.wire102 = (this.engine.wire79 ^ this.engine.wire102);
        this.engine.wire154 = (this.engine.wire102 ^ this.engine.wire154);
        // wire87 and wire154 give repeated copies. wire102, wire131, wire156 and wire157 all start
        // as wire87 & ~wire154, and wire130 and wire155 as wire154 | wire87; the XOR turns wire157
        // into wire87 & wire154 before it is gated by wire123 and wire89.
        this.engine.wire102 = (this.engine.wire87 & ~this.engine.wire154);
        this.engine.wire79 = (this.engine.wire87 ^ this.engine.wire154);
        this.engine.wire130 = (this.engine.wire154 | this.engine.wire87);
        this.engine.wire131 = (this.engine.wire87 & ~this.engine.wire154);
        this.engine.wire155 = (this.engine.wire154 | this.engine.wire87);
        this.engine.wire156 = (this.engine.wire87 & ~this.engine.wire154);
        this.engine.wire157 = (this.engine.wire87 & ~this.engine.wire154);
        this.engine.wire157 = (this.engine.wire87 ^ this.engine.wire157);
        this.engine.wire157 = (this.engine.wire157 & this.engine.wire123);
        this.engine.wire157 = (this.engine.wire89 & ~this.engine.wire157);
        // wire158 reads its old value. wire142 is extended, ORed with wire47, XORed with wire116
        // and folded into wire31, the last pivot of the method.
        this.engine.wire158 = (this.engine.wire109 & ~this.engine.wire158);
        this.engine.wire158 = (this.engine.wire141 ^ this.engine.wire158);
        this.engine.wire142 = (this.engine.wire158 ^ this.engine.wire142);
        this.engine.wire142 = (this.engine.wire142 | this.engine.wire47);
        this.engine.wire142 = (this.engine.wire116 ^ this.engine.wire142);
        this.engine.wire31 = (this.engine.wire142 ^ this.engine.wire31);
        // wire31, wire100, wire106, wire29 and wire57 drive the final group. The AND-NOT then XOR
        // pair gives wire116 = wire51 & wire31. Likewise wire159 becomes wire31 & ~wire29 (OR then
        // XOR) and, further down, wire57 & wire31.
        this.engine.wire142 = (this.engine.wire20 & ~this.engine.wire31);
        this.engine.wire142 = (this.engine.wire29 ^ this.engine.wire142);
        this.engine.wire142 = (this.engine.wire100 | this.engine.wire142);
        this.engine.wire116 = (this.engine.wire51 & ~this.engine.wire31);
        this.engine.wire116 = (this.engine.wire51 ^ this.engine.wire116);
        this.engine.wire158 = (this.engine.wire116 & ~this.engine.wire100);
        this.engine.wire93 = (this.engine.wire93 & this.engine.wire31);
        this.engine.wire93 = (this.engine.wire129 ^ this.engine.wire93);
        this.engine.wire93 = (this.engine.wire29 & this.engine.wire93);
        this.engine.wire141 = (this.engine.wire31 | this.engine.wire20);
        this.engine.wire141 = (this.engine.wire57 ^ this.engine.wire141);
        this.engine.wire141 = (this.engine.wire100 & ~this.engine.wire141);
        this.engine.wire143 = (this.engine.wire31 & ~this.engine.wire143);
        this.engine.wire143 = (this.engine.wire121 ^ this.engine.wire143);
        this.engine.wire121 = (this.engine.wire25 & ~this.engine.wire31);
        this.engine.wire159 = (this.engine.wire31 | this.engine.wire29);
        this.engine.wire159 = (this.engine.wire29 ^ this.engine.wire159);
        this.engine.wire158 = (this.engine.wire159 ^ this.engine.wire158);
        this.engine.wire15 = (this.engine.wire159 ^ this.engine.wire15);
        this.engine.wire15 = (this.engine.wire106 & ~this.engine.wire15);
        this.engine.wire15 = (this.engine.wire158 ^ this.engine.wire15);
        this.engine.wire159 = (this.engine.wire159 & ~this.engine.wire100);
        // wire158 = wire31 | wire57, and wire100 & ~wire158 is computed three times, once each for
        // wire160, wire161 and the rebuilt wire158, the last of which overwrites its own input.
        this.engine.wire158 = (this.engine.wire31 | this.engine.wire57);
        this.engine.wire160 = (this.engine.wire100 & ~this.engine.wire158);
        this.engine.wire160 = (this.engine.wire25 ^ this.engine.wire160);
        this.engine.wire160 = (this.engine.wire106 & this.engine.wire160);
        this.engine.wire161 = (this.engine.wire100 & ~this.engine.wire158);
        this.engine.wire161 = (this.engine.wire121 ^ this.engine.wire161);
        this.engine.wire160 = (this.engine.wire161 ^ this.engine.wire160);
        this.engine.wire158 = (this.engine.wire100 & ~this.engine.wire158);
        this.engine.wire158 = (this.engine.wire29 ^ this.engine.wire158);
        this.engine.wire158 = (this.engine.wire106 & ~this.engine.wire158);
        // wire55, which holds wire29 & ~wire57, is ORed with wire31 and XORed with wire20 (wire57
        // | wire29). wire22 then absorbs it before being reused as wire67 ^ wire31.
        this.engine.wire55 = (this.engine.wire31 | this.engine.wire55);
        this.engine.wire55 = (this.engine.wire20 ^ this.engine.wire55);
        this.engine.wire22 = (this.engine.wire55 ^ this.engine.wire22);
        this.engine.wire158 = (this.engine.wire22 ^ this.engine.wire158);
        this.engine.wire22 = (this.engine.wire67 ^ this.engine.wire31);
        this.engine.wire159 = (this.engine.wire22 ^ this.engine.wire159);
        this.engine.wire11 = (this.engine.wire11 & ~this.engine.wire31);
        this.engine.wire11 = (this.engine.wire129 ^ this.engine.wire11);
        this.engine.wire11 = (this.engine.wire29 & ~this.engine.wire11);
        // wire70, still wire57 & wire29, is masked by ~wire31 twice: once for wire129, which feeds
        // wire73 and wire142, and once to rebuild wire70 itself.
        this.engine.wire129 = (this.engine.wire70 & ~this.engine.wire31);
        this.engine.wire129 = (this.engine.wire51 ^ this.engine.wire129);
        this.engine.wire73 = (this.engine.wire129 ^ this.engine.wire73);
        this.engine.wire73 = (this.engine.wire106 & this.engine.wire73);
        this.engine.wire142 = (this.engine.wire129 ^ this.engine.wire142);
        this.engine.wire70 = (this.engine.wire70 & ~this.engine.wire31);
        this.engine.wire70 = (this.engine.wire100 & ~this.engine.wire70);
        this.engine.wire70 = (this.engine.wire22 ^ this.engine.wire70);
        // wire94 is gated by wire31 and XORed with wire153, still wire27 ^ wire40, before wire153
        // is reused. wire144 and wire150 follow the same shape: combine with wire31, XOR, then
        // gate with wire29.
        this.engine.wire94 = (this.engine.wire31 & this.engine.wire94);
        this.engine.wire94 = (this.engine.wire153 ^ this.engine.wire94);
        this.engine.wire153 = (this.engine.wire100 | this.engine.wire31);
        this.engine.wire73 = (this.engine.wire153 ^ this.engine.wire73);
        this.engine.wire144 = (this.engine.wire31 | this.engine.wire144);
        this.engine.wire144 = (this.engine.wire150 ^ this.engine.wire144);
        this.engine.wire144 = (this.engine.wire29 & this.engine.wire144);
        this.engine.wire144 = (this.engine.wire94 ^ this.engine.wire144);
        this.engine.wire150 = (this.engine.wire31 & this.engine.wire150);
        this.engine.wire150 = (this.engine.wire77 ^ this.engine.wire150);
        this.engine.wire150 = (this.engine.wire29 & ~this.engine.wire150);
        this.engine.wire150 = (this.engine.wire143 ^ this.engine.wire150);
        this.engine.wire143 = (this.engine.wire51 & ~this.engine.wire31);
        this.engine.wire143 = (this.engine.wire67 ^ this.engine.wire143);
        this.engine.wire143 = (this.engine.wire143 & ~this.engine.wire100);
        this.engine.wire143 = (this.engine.wire116 ^ this.engine.wire143);
        this.engine.wire143 = (this.engine.wire106 & ~this.engine.wire143);
        this.engine.wire140 = (this.engine.wire31 & this.engine.wire140);
        this.engine.wire140 = (this.engine.wire32 ^ this.engine.wire140);
        this.engine.wire11 = (this.engine.wire140 ^ this.engine.wire11);
        this.engine.wire114 = (this.engine.wire31 & ~this.engine.wire114);
        this.engine.wire114 = (this.engine.wire3 ^ this.engine.wire114);
        this.engine.wire93 = (this.engine.wire114 ^ this.engine.wire93);
        this.engine.wire114 = (this.engine.wire20 & ~this.engine.wire31);
        this.engine.wire114 = (this.engine.wire25 ^ this.engine.wire114);
        this.engine.wire114 = (this.engine.wire114 & ~this.engine.wire100);
        this.engine.wire114 = (this.engine.wire22 ^ this.engine.wire114);
        this.engine.wire143 = (this.engine.wire114 ^ this.engine.wire143);
        this.engine.wire67 = (this.engine.wire31 | this.engine.wire67);
        this.engine.wire67 = (this.engine.wire20 ^ this.engine.wire67);
        this.engine.wire141 = (this.engine.wire67 ^ this.engine.wire141);
        this.engine.wire141 = (this.engine.wire106 & ~this.engine.wire141);
        this.engine.wire141 = (this.engine.wire159 ^ this.engine.wire141);
        this.engine.wire159 = (this.engine.wire57 & ~this.engine.wire31);
        this.engine.wire159 = (this.engine.wire57 ^ this.engine.wire159);
        this.engine.wire159 = (this.engine.wire159 & ~this.engine.wire100);
        this.engine.wire159 = (this.engine.wire31 ^ this.engine.wire159);
        this.engine.wire159 = (this.engine.wire106 & this.engine.wire159);
        this.engine.wire159 = (this.engine.wire142 ^ this.engine.wire159);
        // wire51 (wire57 & ~wire29) is kept only where wire31 is clear and wire100 is set. wire106
        // & ~that therefore keeps wire106 in every other lane before the XOR with wire70.
        this.engine.wire51 = (this.engine.wire51 & ~this.engine.wire31);
        this.engine.wire51 = (this.engine.wire51 & this.engine.wire100);
        this.engine.wire51 = (this.engine.wire106 & ~this.engine.wire51);
        this.engine.wire51 = (this.engine.wire70 ^ this.engine.wire51);
        // wire70 is reused as wire41 & wire42 & ~wire109, which extends both wire81 and wire58;
        // their combination is folded into wire162.
        this.engine.wire70 = (this.engine.wire42 & ~this.engine.wire109);
        this.engine.wire70 = (this.engine.wire41 & this.engine.wire70);
        this.engine.wire81 = (this.engine.wire70 ^ this.engine.wire81);
        this.engine.wire81 = (this.engine.wire115 | this.engine.wire81);
        this.engine.wire81 = (this.engine.wire96 ^ this.engine.wire81);
        this.engine.wire81 = (this.engine.wire81 & ~this.engine.wire103);
        this.engine.wire58 = (this.engine.wire70 ^ this.engine.wire58);
        this.engine.wire58 = (this.engine.wire115 | this.engine.wire58);
        this.engine.wire58 = (this.engine.wire125 ^ this.engine.wire58);
        this.engine.wire81 = (this.engine.wire58 ^ this.engine.wire81);
        this.engine.wire162 = (this.engine.wire81 ^ this.engine.wire162);
        // The final statement leaves wire82 = wire35 & ~wire82. wire82 still held wire32 ^ wire27,
        // with those words' values at the time that XOR was taken.
        this.engine.wire82 = (this.engine.wire35 & ~this.engine.wire82);
    }
}
