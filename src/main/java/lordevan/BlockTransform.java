package lordevan;

/**
 * One transformation step of a block cipher; BlockRound and BitslicedRound implement it over a
 * held CipherState.
 */
public interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
