/*
 * Abstract base for a block cipher mode of operation around one BlockCipher. Subclasses supply
 * init, the per-block encrypt and decrypt cores, reset, flush and finish; the public encryptBlock
 * and decryptBlock only forward to those cores.
 */
package unnamed;

import java.security.InvalidKeyException;

public abstract class CipherMode {
    public final BlockCipher cipher;
    public final int blockSize;
    /**
     * Mutable and not assigned in this class; managing it is left to subclasses.
     */
    public byte[] iv;

    public abstract void decryptBlockCore(byte[] in, int inOff, int blockSize, byte[] out, int outOff);

    public abstract void encryptBlockCore(byte[] in, int inOff, int blockSize, byte[] out, int outOff);

    public abstract void finish();

    public CipherMode(BlockCipher cipher) {
        this.cipher = cipher;
        // Read once at construction, so the size is fixed for the instance's life; a null cipher
        // throws here.
        this.blockSize = this.cipher.getBlockSize();
    }

    public void encryptBlock(byte[] in, int inOff, int blockSize, byte[] out, int outOff) {
        encryptBlockCore(in, inOff, blockSize, out, outOff);
    }

    public void decryptBlock(byte[] in, int inOff, int blockSize, byte[] out, int outOff) {
        decryptBlockCore(in, inOff, blockSize, out, outOff);
    }

    public abstract void init(boolean isEncryption, String cipherSuite, byte[] encKey, byte[] decKey) throws InvalidKeyException;

    public abstract void reset();

    public abstract void flush();
}
