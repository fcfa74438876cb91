/*
 * Declares a byte-array encrypt and decrypt pair, where only decrypt may throw the checked
 * GeneralSecurityException.
 */
package app.media;

import java.security.GeneralSecurityException;

public interface CipherAlgorithm {
    byte[] encrypt(byte[] data);

    byte[] decrypt(byte[] data) throws GeneralSecurityException;
}
