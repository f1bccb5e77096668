/*
 * Keys live only in a static map of this process, emptied by install, whereas the device keystore
 * keeps them across restarts and enforces the spec's purposes, block modes and authentication
 * rules, which this stub never checks.
 */
package keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the device keystore, which only a device has (Robolectric has none): the security
 * provider "AndroidKeyStore", whose KeyStore holds the secret keys made in this process and whose
 * AES KeyGenerator makes a key of the spec's size under the spec's alias. The host installs it as
 * the device would have it.
 */
public final class AndroidKeyStoreStandIn extends Provider {

    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    private AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "Device keystore stand-in");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /** Installs an empty keystore, in place of any installed before. */
    public static void install() {
        KEYS.clear();
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    public static final class Generator extends KeyGeneratorSpi {

        private KeyGenParameterSpec spec;

        @Override
        protected void engineInit(final AlgorithmParameterSpec params, final SecureRandom random) {
            // A spec of another type fails here with ClassCastException, where the device keystore
            // throws InvalidAlgorithmParameterException.
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        protected void engineInit(final SecureRandom random) {
            throw new InvalidParameterException("A KeyGenParameterSpec is needed");
        }

        @Override
        protected void engineInit(final int keySize, final SecureRandom random) {
            throw new InvalidParameterException("A KeyGenParameterSpec is needed");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            final byte[] bytes = new byte[spec.getKeySize() / 8];
            new SecureRandom().nextBytes(bytes);
            // A SecretKeySpec returns its raw bytes from getEncoded, while a device keystore key
            // returns null.
            final SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(spec.getKeystoreAlias(), key);
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {

        @Override
        public Key engineGetKey(final String alias, final char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public boolean engineContainsAlias(final String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsKeyEntry(final String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public void engineDeleteEntry(final String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public void engineLoad(final InputStream stream, final char[] password) {
        }

        @Override
        public void engineSetKeyEntry(final String alias, final Key key, final char[] password, final Certificate[] chain) {
            KEYS.put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(final String alias, final byte[] key, final Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Only secret keys are held");
        }

        @Override
        public void engineSetCertificateEntry(final String alias, final Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("Only secret keys are held");
        }

        @Override
        public boolean engineIsCertificateEntry(final String alias) {
            return false;
        }

        @Override
        public Certificate[] engineGetCertificateChain(final String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(final String alias) {
            return null;
        }

        @Override
        public String engineGetCertificateAlias(final Certificate cert) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(final String alias) {
            return null;
        }

        @Override
        public void engineStore(final OutputStream stream, final char[] password) {
        }
    }
}
