package i0;

/**
 * How the keychain encrypts values.
 */
public enum ValueEncryptionScheme {
    AES256_GCM
}
