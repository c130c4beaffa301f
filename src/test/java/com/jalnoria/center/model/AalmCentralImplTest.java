/*
 * Integration tests that run the module's service methods against a live MySQL aalm database and
 * check the tables they change. Each test gets a fresh root module from Configuration plus a
 * separate JDBC connection of its own. The BeforeEach method empties three tables so that each
 * assertion depends only on rows that test inserts. The sql and query helpers read and write rows
 * through that second connection, and the AfterEach method releases both connections.
 */
package com.jalnoria.center.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jalnoria.center.model.common.AalmCentral;
import com.jalnoria.center.model.views.ItemsToBeSelectedInAssImpl;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import oracle.jbo.JboException;
import oracle.jbo.client.Configuration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the module as the example does, against the aalm database that .ci/run prepares. */
class AalmCentralImplTest {
    private AalmCentral am;
    private Connection db;

    @BeforeEach
    void open() throws SQLException {
        am = (AalmCentral) Configuration.createRootApplicationModule(
                "com.jalnoria.center.model.AalmCentral", "AalmCentralLocal");
        db = DriverManager.getConnection("jdbc:mysql://localhost:3306/aalm", "aalm", "aalm");
        // ITEM_VARIABLES_TEST is not cleared here, because the test that uses it drops and
        // recreates it.
        sql("DELETE FROM ITEMS_LIST");
        sql("DELETE FROM ITEM_VARIANT_VALUES");
        sql("DELETE FROM ITEM_VARIANTS");
    }

    @AfterEach
    void close() throws SQLException {
        Configuration.releaseRootApplicationModule(am, true);
        db.close();
    }

    private void sql(String text, Object... values) throws SQLException {
        try (PreparedStatement statement = db.prepareStatement(text)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameter indexes start at 1, so value i is bound to parameter i + 1.
                statement.setObject(i + 1, values[i]);
            }
            statement.execute();
        }
    }

    private List<String> query(String text, Object... values) throws SQLException {
        List<String> rows = new ArrayList<>();
        try (PreparedStatement statement = db.prepareStatement(text)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            try (ResultSet result = statement.executeQuery()) {
                while (result.next()) {
                    // Only the first column of each row is kept, as a string. Results with several
                    // columns must be joined in SQL, as the CONCAT_WS query in the combinations
                    // test does.
                    rows.add(result.getString(1));
                }
            }
        }
        return rows;
    }

    @Test
    void validateVarValueCountsTheStoredValue() throws SQLException {
        sql("INSERT INTO ITEM_VARIANTS VALUES (?, ?, ?)", 1, "C1", "Colour");
        sql("INSERT INTO ITEM_VARIANT_VALUES (VARIANT_ID, VAR_VALUE) VALUES (?, ?), (?, ?), (?, ?)",
                1, "Red", 1, "Red", 1, "Blue");
        // Both "Red" rows belong to variant 1, so the expected count of 2 shows that duplicate
        // values are counted rather than merged.
        assertEquals(2, am.validate_var_value("Red"));
        assertEquals(0, am.validate_var_value("Green"));
        // An empty string matches no stored value and gives 0.
        assertEquals(0, am.validate_var_value(""));
    }

    @Test
    void gridGetsColumnsGivesItemsAndIsEmptied() throws SQLException {
        // There is no IF EXISTS, so the table must already exist. Recreating it with only ROW_ID
        // lets the next calls build its columns from scratch.
        sql("DROP TABLE ITEM_VARIABLES_TEST");
        sql("CREATE TABLE ITEM_VARIABLES_TEST (ROW_ID int AUTO_INCREMENT PRIMARY KEY)");
        // The expected column order ROW_ID, COLOUR, SIZE shows that the new column, given as the
        // second argument, goes after the column named by the first.
        am.add_item_structure("ROW_ID", "COLOUR");
        am.add_item_structure("COLOUR", "SIZE");
        assertEquals(List.of("ROW_ID", "COLOUR", "SIZE"), query("SELECT COLUMN_NAME FROM information_schema.COLUMNS"
                + " WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME = ? ORDER BY ORDINAL_POSITION", "ITEM_VARIABLES_TEST"));
        // A first argument naming no existing column surfaces as a JboException.
        assertThrows(JboException.class, () -> am.add_item_structure("NO_SUCH_COLUMN", "WEIGHT"));

        // The second row's SIZE is empty, and the expected name is "Black" with no trailing space,
        // so empty values are left out of the space-joined name.
        sql("INSERT INTO ITEM_VARIABLES_TEST (COLOUR, SIZE) VALUES (?, ?), (?, ?)", "Green", "S", "Black", "");
        am.create_items_from_item_variables_test();
        assertEquals(List.of("Green S", "Black"), query("SELECT ITEM_NAME FROM ITEMS_LIST ORDER BY ITEM_ID"));

        am.delete_items_from_item_variables_test();
        // COUNT(*) comes back through getString, so an empty table reads as "0".
        assertEquals(List.of("0"), query("SELECT COUNT(*) FROM ITEM_VARIABLES_TEST"));
    }

    @Test
    void createItemsFromVariablesTakesEachCombinationOfTheCategory() throws SQLException {
        sql("INSERT INTO ITEM_VARIANTS VALUES (?, ?, ?), (?, ?, ?), (?, ?, ?)",
                1, "C1", "Colour", 2, "C1", "Size", 3, "C2", "Material");
        sql("INSERT INTO ITEM_VARIANT_VALUES (VARIANT_ID, VAR_VALUE) VALUES (?, ?), (?, ?), (?, ?), (?, ?), (?, ?)",
                1, "Red", 1, "Blue", 2, "M", 2, "L", 3, "Wood");
        // Only category C1 is used, so Material (C2) is ignored. Two colours times two sizes give
        // four items, each named colour then size and tagged with C1, PCS and 7.
        am.create_items_from_variables("C1", "PCS", 7);
        // ORDER BY 1 sorts the joined strings, so the assertion does not depend on the order in
        // which items are created.
        assertEquals(List.of("Blue L C1 PCS 7", "Blue M C1 PCS 7", "Red L C1 PCS 7", "Red M C1 PCS 7"),
                query("SELECT CONCAT_WS(' ', ITEM_NAME, CAT_ID, UNIT_ID, ORG_CODE) FROM ITEMS_LIST ORDER BY 1"));
    }

    @Test
    void containerGettersHandOutTheDefinitionsInstances() throws Exception {
        // Every getter declared on AalmCentralImpl must return non-null from the live module. The
        // fixed total of 27 changes whenever a getter is added or removed.
        int getters = 0;
        for (Method getter : AalmCentralImpl.class.getDeclaredMethods()) {
            if (getter.getName().startsWith("get")) {
                assertNotNull(getter.invoke(am), getter.getName());
                getters++;
            }
        }
        assertEquals(27, getters);

        // The three parameters are set through one getter call and read back through a second
        // call, which shows that both calls reach the same parameter state.
        ItemsToBeSelectedInAssImpl view = ((AalmCentralImpl) am).getItemsToBeSelectedInAss();
        view.setpItemCode("ITM-1");
        view.setpAssCode("ASS-1");
        view.setpPrntAsmblies("ASS-2,ASS-3");
        ItemsToBeSelectedInAssImpl again = ((AalmCentralImpl) am).getItemsToBeSelectedInAss();
        assertEquals(List.of("ITM-1", "ASS-1", "ASS-2,ASS-3"),
                List.of(again.getpItemCode(), again.getpAssCode(), again.getpPrntAsmblies()));
    }
}
