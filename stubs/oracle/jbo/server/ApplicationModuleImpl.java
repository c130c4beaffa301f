// Stand-in for the ADF Business Components runtime (no registry we reach serves it): own code,
// written from this project's callers, with only the members they use.
package oracle.jbo.server;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;
import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;

public class ApplicationModuleImpl implements ApplicationModule {
    private DBTransactionImpl transaction;
    private Map<String, ViewObjectImpl> viewObjects;
    private Map<String, ViewLinkImpl> viewLinks;

    /** The host's part: hands the module its connection and the instances its definition names. */
    public void attach(Connection connection, Map<String, ViewObjectImpl> viewObjects,
                       Map<String, ViewLinkImpl> viewLinks) {
        this.transaction = new DBTransactionImpl(connection);
        this.viewObjects = viewObjects;
        this.viewLinks = viewLinks;
    }

    /** The host's part: closes the module's connection. */
    public void detach() throws SQLException {
        transaction.connection.close();
    }

    public DBTransactionImpl getDBTransaction() {
        return transaction;
    }

    /** Runs command as SQL on the module's connection, so "Commit" commits. */
    public void executeCommand(String command) {
        try (Statement statement = transaction.connection.createStatement()) {
            statement.execute(command);
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    public ViewObjectImpl findViewObject(String name) {
        return viewObjects.get(name);
    }

    public ViewLinkImpl findViewLink(String name) {
        return viewLinks.get(name);
    }
}
