package serialisation;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import errors.ThriftSerialisationException;

/**
 * Keeps one Thrift object in one file, in the binary protocol. Reading a file that does not
 * exist leaves the object as it is.
 */
public class ThriftSerialisationHelper<T extends TBase> {

    private final File mFile;

    public ThriftSerialisationHelper(File file) {
        mFile = file;
    }

    /** Fills pObject from the file; unreadable bytes give a ThriftSerialisationException. */
    public void read(T pObject) throws TException, IOException {
        if (!mFile.exists()) {
            return;
        }
        byte[] bytes = Files.readAllBytes(mFile.toPath());
        try {
            new TDeserializer(new TBinaryProtocol.Factory()).deserialize(pObject, bytes);
        } catch (TException e) {
            throw new ThriftSerialisationException(e);
        }
    }

    public void write(T pObject) throws TException, IOException {
        byte[] bytes = new TSerializer(new TBinaryProtocol.Factory()).serialize(pObject);
        File parent = mFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Files.write(mFile.toPath(), bytes);
    }
}
