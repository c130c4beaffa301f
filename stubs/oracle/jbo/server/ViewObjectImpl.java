// Stand-in for the ADF Business Components runtime (no registry we reach serves it): own code,
// written from this project's callers, with only the members they use.
package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;

public class ViewObjectImpl {
    private final Map<String, Object> whereClauseParams = new HashMap<>();

    /**
     * Accepts undeclared names, unlike ADF.
     */
    public void setNamedWhereClauseParam(String name, Object value) {
        whereClauseParams.put(name, value);
    }

    public Object getNamedWhereClauseParam(String name) {
        return whereClauseParams.get(name);
    }
}
