// Stand-in for the ADF Business Components runtime (no registry we reach serves it): own code,
// written from this project's callers, with only the members they use.
package oracle.jbo.server;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import oracle.jbo.JboException;

public class DBTransactionImpl {
    final Connection connection;

    DBTransactionImpl(Connection connection) {
        this.connection = connection;
    }

    /** Prepares sql, exactly as given, on the module's connection; the second argument is unused. */
    public CallableStatement createCallableStatement(String sql, int noRowsPrefetch) {
        try {
            return connection.prepareCall(sql);
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }
}
