/*
 * Defines the keystore spec of a 256-bit AES-GCM encrypt/decrypt key without padding, and makes
 * sure that key exists. getOrCreate returns its alias, which EncryptedPreferences.create takes as
 * the master key alias.
 */
package i0;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;

/**
 * The keychain's master key in the device keystore.
 */
public final class MasterKeys {

    public static final KeyGenParameterSpec AES256_GCM_SPEC = new KeyGenParameterSpec.Builder("eos_keychain_master_key",
            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        .setKeySize(256)
        .build();

    private MasterKeys() {
    }

    /**
     * Creates the key of the spec unless the keystore holds it already, and returns its alias.
     */
    public static String getOrCreate(final KeyGenParameterSpec spec) throws GeneralSecurityException, IOException {
        final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // An existing key is kept, not regenerated, so keysets it wrapped earlier can still be
        // unwrapped.
        if (!keyStore.containsAlias(spec.getKeystoreAlias())) {
            // Generating with the AndroidKeyStore provider saves the key in the keystore under the
            // spec's alias.
            final KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(spec);
            generator.generateKey();
        }
        return spec.getKeystoreAlias();
    }
}
