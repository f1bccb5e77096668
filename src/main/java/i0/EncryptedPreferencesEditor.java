/*
 * Batches encrypted writes into one editor of the keychain's preferences file. putString seals the
 * value with the plain key as associated data and stores it under the deterministically encrypted
 * key name, and commit writes all puts at once.
 */
package i0;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * Editor of the keychain: encrypts each name and value before it reaches the preferences file.
 */
public final class EncryptedPreferencesEditor {

    private final EncryptedPreferences keychain;
    private final SharedPreferences.Editor editor;

    EncryptedPreferencesEditor(final EncryptedPreferences keychain) {
        this.keychain = keychain;
        this.editor = keychain.prefs.edit();
    }

    public EncryptedPreferencesEditor putString(final String key, final String value) {
        try {
            // This is the same associated data that getString passes, so the value decrypts only
            // under this key.
            final byte[] sealed = keychain.valueCipher.encrypt(value.getBytes(StandardCharsets.UTF_8), key.getBytes(StandardCharsets.UTF_8));
            editor.putString(keychain.encryptKey(key), Base64.encodeToString(sealed, Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not encrypt the value of " + key, e);
        }
        return this;
    }

    public boolean commit() {
        return editor.commit();
    }
}
