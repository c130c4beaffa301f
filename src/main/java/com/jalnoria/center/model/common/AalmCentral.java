/*
 * Client interface listing the five database operations that AalmCentralImpl implements, so
 * callers of the application module can invoke them.
 */
package com.jalnoria.center.model.common;

import oracle.jbo.ApplicationModule;

public interface AalmCentral extends ApplicationModule {
    int validate_var_value(String v_val);

    void delete_items_from_item_variables_test();

    void create_items_from_item_variables_test();

    void add_item_structure(String origCol, String COLNAME);

    void create_items_from_variables(String catId, String unitId, Integer orgCode);
}
