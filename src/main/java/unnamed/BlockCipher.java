package unnamed;

/**
 * A block cipher, as CipherMode chains it: its block size in bytes.
 */
public interface BlockCipher {
    int getBlockSize();
}
