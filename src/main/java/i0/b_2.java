package i0;

/**
 * How the keychain encrypts key names: deterministically, so that a name can be looked up.
 */
public enum b_2 {
    AES256_SIV
}
