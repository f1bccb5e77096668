package i0;

/**
 * How the keychain encrypts values.
 */
public enum c_2 {
    AES256_GCM
}
