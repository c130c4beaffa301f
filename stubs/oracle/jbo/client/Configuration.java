// Stand-in for the ADF Business Components runtime (no registry we reach serves it): own code,
// written from this project's callers, with only the members they use.
package oracle.jbo.client;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewLinkImpl;
import oracle.jbo.server.ViewObjectImpl;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The host's part: builds a module from its definition and opens the connection its configuration names. */
public class Configuration {
    public static ApplicationModule createRootApplicationModule(String amDefName, String configName) {
        try {
            String path = amDefName.replace('.', '/');
            Element definition = read(path + ".xml");
            ApplicationModuleImpl module = (ApplicationModuleImpl) Class
                    .forName(definition.getAttribute("ComponentClass")).getDeclaredConstructor().newInstance();
            Map<String, ViewObjectImpl> viewObjects = new HashMap<>();
            NodeList usages = definition.getElementsByTagName("ViewUsage");
            for (int i = 0; i < usages.getLength(); i++) {
                Element usage = (Element) usages.item(i);
                Class<?> viewClass;
                try {
                    viewClass = Class.forName(usage.getAttribute("ViewObjectName") + "Impl");
                } catch (ClassNotFoundException e) {
                    viewClass = ViewObjectImpl.class;
                }
                viewObjects.put(usage.getAttribute("Name"),
                        (ViewObjectImpl) viewClass.getDeclaredConstructor().newInstance());
            }
            Map<String, ViewLinkImpl> viewLinks = new HashMap<>();
            NodeList links = definition.getElementsByTagName("ViewLinkUsage");
            for (int i = 0; i < links.getLength(); i++) {
                viewLinks.put(((Element) links.item(i)).getAttribute("Name"), new ViewLinkImpl());
            }
            NodeList configs = read(path.substring(0, path.lastIndexOf('/')) + "/common/bc4j.xcfg")
                    .getElementsByTagName("AppModuleConfig");
            for (int i = 0; i < configs.getLength(); i++) {
                Element config = (Element) configs.item(i);
                if (config.getAttribute("name").equals(configName)) {
                    Element db = (Element) config.getElementsByTagName("Database").item(0);
                    Connection connection = DriverManager.getConnection(db.getAttribute("JDBCURL"),
                            db.getAttribute("User"), db.getAttribute("Password"));
                    connection.setAutoCommit(false);
                    module.attach(connection, viewObjects, viewLinks);
                    return module;
                }
            }
            throw new IllegalArgumentException("No configuration " + configName);
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    /**
     * The remove argument is ignored in this stub, which always closes the module's connection. In
     * the ADF runtime, this flag decides whether the instance is removed or returned to its pool.
     */
    public static void releaseRootApplicationModule(ApplicationModule module, boolean remove) {
        try {
            ((ApplicationModuleImpl) module).detach();
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    private static Element read(String resource) throws Exception {
        try (InputStream in = Configuration.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalArgumentException("No resource " + resource);
            }
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        }
    }
}
