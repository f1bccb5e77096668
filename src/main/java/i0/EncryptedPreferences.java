/*
 * Stores string preferences encrypted in a private preferences file. create registers Tink's AEAD
 * and deterministic AEAD configs, then loads or generates two keysets wrapped by an AES-GCM
 * keystore key, and getString and the editor share them. Key names go through the deterministic
 * cipher, so one name always maps to the same stored entry. Values are sealed with the AEAD and
 * bound to their plain key name. Both keysets live under fixed entries of the same file, and each
 * is wrapped with its entry name as associated data.
 */
package i0;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.TinkProtoKeysetFormat;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.daead.DeterministicAeadConfig;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

/**
 * An encrypted store over the preferences file EOS_KeychainPreferences. Key names and values are
 * encrypted with Tink keysets that are kept in the same file, wrapped by the master key in the
 * device keystore.
 */
public final class EncryptedPreferences {

    private static final String FILE = "EOS_KeychainPreferences";
    private static final String KEY_KEYSET = "__eos_keychain_key_keyset__";
    private static final String VALUE_KEYSET = "__eos_keychain_value_keyset__";

    final SharedPreferences prefs;
    final DeterministicAead keyCipher;
    final Aead valueCipher;

    private EncryptedPreferences(final SharedPreferences prefs, final DeterministicAead keyCipher, final Aead valueCipher) {
        this.prefs = prefs;
        this.keyCipher = keyCipher;
        this.valueCipher = valueCipher;
    }

    public static EncryptedPreferences create(final String masterKeyAlias, final Context context, final KeyEncryptionScheme keyScheme, final ValueEncryptionScheme valueScheme)
        throws GeneralSecurityException, IOException {
        // Both registrations must come before KeyTemplates.get and getPrimitive, which look up the
        // registered key managers.
        DeterministicAeadConfig.register();
        AeadConfig.register();
        final SharedPreferences prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // keyStore.getKey returns null for an alias the keystore does not hold, so the alias
        // should come from MasterKeys.getOrCreate.
        final Aead masterKey = new MasterKey(keyStore.getKey(masterKeyAlias, null));
        // The enum constant names double as Tink template names, so AES256_SIV and AES256_GCM
        // select those templates.
        return new EncryptedPreferences(prefs,
            keyset(prefs, KEY_KEYSET, keyScheme.name(), masterKey).getPrimitive(DeterministicAead.class),
            keyset(prefs, VALUE_KEYSET, valueScheme.name(), masterKey).getPrimitive(Aead.class));
    }

    /**
     * Reads the keyset stored under name, or makes one from the template and stores it.
     */
    private static KeysetHandle keyset(final SharedPreferences prefs, final String name, final String template, final Aead masterKey)
        throws GeneralSecurityException, IOException {
        // Using the entry name as associated data ties each wrapped keyset to its own entry, so
        // the key keyset cannot be unwrapped from the value entry, or the other way round.
        final byte[] associatedData = name.getBytes(StandardCharsets.UTF_8);
        final String stored = prefs.getString(name, null);
        if (stored != null) {
            // A stored keyset that fails to unwrap throws GeneralSecurityException out of create;
            // no new keyset is generated in its place.
            return TinkProtoKeysetFormat.parseEncryptedKeyset(Base64.decode(stored, Base64.NO_WRAP), masterKey, associatedData);
        }
        final KeysetHandle handle = KeysetHandle.generateNew(KeyTemplates.get(template));
        final byte[] wrapped = TinkProtoKeysetFormat.serializeEncryptedKeyset(handle, masterKey, associatedData);
        // commit writes synchronously and reports failure. Throwing here keeps a keyset that was
        // never saved from being used, because values sealed with it could not be read again.
        if (!prefs.edit().putString(name, Base64.encodeToString(wrapped, Base64.NO_WRAP)).commit()) {
            throw new IOException("Could not store the keyset " + name);
        }
        return handle;
    }

    public String getString(final String key, final String defValue) {
        try {
            // The lookup uses the encrypted name, and because that encryption is deterministic,
            // the same key always finds the same entry.
            final String stored = prefs.getString(encryptKey(key), null);
            if (stored == null) {
                return defValue;
            }
            // The plain key name is the associated data, so a value copied under another key's
            // entry fails to decrypt instead of being returned.
            final byte[] value = valueCipher.decrypt(Base64.decode(stored, Base64.NO_WRAP), key.getBytes(StandardCharsets.UTF_8));
            return new String(value, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            // Decryption failures reach callers as an unchecked SecurityException.
            throw new SecurityException("Could not decrypt the value of " + key, e);
        }
    }

    public EncryptedPreferencesEditor edit() {
        return new EncryptedPreferencesEditor(this);
    }

    String encryptKey(final String key) throws GeneralSecurityException {
        // The file name serves as the associated data, and it is the same for every key.
        final byte[] name = keyCipher.encryptDeterministically(key.getBytes(StandardCharsets.UTF_8), FILE.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(name, Base64.NO_WRAP);
    }

    /**
     * AES-GCM under the keystore key; the random IV leads the ciphertext.
     */
    private static final class MasterKey implements Aead {

        /**
         * encrypt copies the cipher's IV into the first 12 bytes and decrypt reads it back from
         * there, so the layout is the IV, then the ciphertext with its tag.
         */
        private static final int IV_SIZE = 12;

        private final Key key;

        MasterKey(final Key key) {
            this.key = key;
        }

        @Override
        public byte[] encrypt(final byte[] plaintext, final byte[] associatedData) throws GeneralSecurityException {
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the keystore cipher picks a random one, which getIV returns
            // after init.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            cipher.updateAAD(associatedData);
            final byte[] iv = cipher.getIV();
            final byte[] sealed = cipher.doFinal(plaintext);
            // For example, 5 plaintext bytes seal to 5 + 16 tag bytes, so out is 12 + 21 = 33
            // bytes.
            final byte[] out = Arrays.copyOf(iv, IV_SIZE + sealed.length);
            System.arraycopy(sealed, 0, out, IV_SIZE, sealed.length);
            return out;
        }

        @Override
        public byte[] decrypt(final byte[] ciphertext, final byte[] associatedData) throws GeneralSecurityException {
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The 128-bit tag and the IV at bytes 0 to 11 mirror encrypt; the rest of the array is
            // the ciphertext and tag.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, ciphertext, 0, IV_SIZE));
            cipher.updateAAD(associatedData);
            return cipher.doFinal(ciphertext, IV_SIZE, ciphertext.length - IV_SIZE);
        }
    }
}
