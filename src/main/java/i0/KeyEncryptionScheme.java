package i0;

/**
 * How the keychain encrypts key names: deterministically, so that a name can be looked up.
 */
public enum KeyEncryptionScheme {
    AES256_SIV
}
