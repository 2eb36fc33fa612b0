package unnamed;

/**
 * One step of the block transforms over a shared CipherState.
 */
interface BlockTransform {
    void processBlock(byte[] input, byte[] output);
}
