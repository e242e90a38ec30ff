package config;

import com.jalromex.popjam.server.new_structure.enums.Environments;
import com.jalromex.popjam.server.new_structure.requests.thrift.AbstractThriftConnection;

/**
 * The app's server configuration: which environment it runs against, and the Thrift connection
 * to the JellyChat server. The server's address is not part of the sources; the settings
 * app.thrift.host and app.thrift.port (see AbstractThriftConnection) point the connection at a
 * server, and without them no connection can be opened.
 */
public class AppConfig extends AbstractThriftConnection {

    public static Environments environment = Environments.Production;

    public AppConfig() {
        super(null, 0, true);
    }
}
