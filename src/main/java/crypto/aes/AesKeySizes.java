package crypto.aes;

/**
 * Implementing classes inherit keySizes, listed smallest first.
 */
public interface AesKeySizes {
	// Valid AES key lengths in bytes (128, 192 and 256 bits)
	public static final int [] keySizes = { 16, 24, 32 };
}
