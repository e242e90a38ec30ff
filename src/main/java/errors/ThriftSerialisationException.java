package errors;

import org.apache.thrift.TException;

/** A saved Thrift object whose bytes could not be read back. */
public class ThriftSerialisationException extends TException {

    public ThriftSerialisationException(Throwable cause) {
        super(cause);
    }
}
