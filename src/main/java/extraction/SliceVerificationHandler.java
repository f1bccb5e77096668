package extraction;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

/** Fails a slice whose SHA-256 is not the one its session names. */
public final class SliceVerificationHandler {

    private final PackStorage storage;

    public SliceVerificationHandler(final PackStorage storage) {
        this.storage = storage;
    }

    public void handle(final SliceVerificationTask task) throws Exception {
        final byte[] digest = MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(storage.sessionFile(task.sessionId, task.sliceId).toPath()));
        if (!String.format("%064x", new BigInteger(1, digest)).equalsIgnoreCase(task.sha256)) {
            throw new IOException("Slice " + task.sliceId + " of session " + task.sessionId + " does not match its hash");
        }
    }
}
