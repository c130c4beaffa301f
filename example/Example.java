import com.jalnoria.center.model.common.AalmCentral;
import oracle.jbo.client.Configuration;

/**
 * The start: does the host's part, creating the module from its definition and the AalmCentralLocal
 * configuration, then runs the service method named by the first argument with the rest as its arguments.
 */
public class Example {
    public static void main(String[] args) {
        AalmCentral am = (AalmCentral) Configuration.createRootApplicationModule(
                "com.jalnoria.center.model.AalmCentral", "AalmCentralLocal");
        // Creation stays outside the try: if it fails, there is no module to release.
        try {
            switch (args[0]) {
                case "validate_var_value" -> System.out.println(am.validate_var_value(args[1]));
                case "delete_items_from_item_variables_test" -> am.delete_items_from_item_variables_test();
                case "create_items_from_item_variables_test" -> am.create_items_from_item_variables_test();
                case "add_item_structure" -> am.add_item_structure(args[1], args[2]);
                case "create_items_from_variables" ->
                        am.create_items_from_variables(args[1], args[2], Integer.valueOf(args[3]));
                default -> throw new IllegalArgumentException("No method " + args[0]);
            }
            System.out.println("done.");
        } finally {
            // Also runs when an argument is missing or not a number, so the module's connection is
            // closed either way.
            Configuration.releaseRootApplicationModule(am, true);
        }
    }
}
