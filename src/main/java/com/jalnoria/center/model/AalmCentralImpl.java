/*
 * Application module that runs five database operations and hands out its view object and view
 * link instances by name. Each operation takes the module's transaction, creates a callable
 * statement, binds any arguments by position, executes it and closes it in a finally block. SQL
 * errors from executing or closing are rethrown as JboException. Only validate_var_value reads a
 * result back, and it issues no commit; the other four hand Commit to executeCommand after a
 * successful execute. The getters look up an instance by its literal name and cast it to the
 * declared return type.
 */
package com.jalnoria.center.model;

import com.jalnoria.center.model.common.AalmCentral;
import com.jalnoria.center.model.views.ItemsToBeSelectedInAssImpl;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jbo.JboException;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.DBTransactionImpl;
import oracle.jbo.server.ViewLinkImpl;
import oracle.jbo.server.ViewObjectImpl;

// ---------------------------------------------------------------------
// ---    Custom Java code added to the class AalmCentralImpl        ---
// ---------------------------------------------------------------------
public class AalmCentralImpl extends ApplicationModuleImpl implements AalmCentral
    {
    /**
     * Sends v_val to the validate_var_value procedure and returns the integer it writes to its
     * second parameter; this method issues no commit of its own.
     */
    @Override
    public int validate_var_value(String v_val)
      {
        // No initial value is needed: the return below is reached only after the getInt
        // assignment, because the catch always throws.
        int  v_returned_recs;
        final DBTransactionImpl dbti = (DBTransactionImpl)getDBTransaction();
        // Only the first placeholder is bound below; the second is read back as the result. The
        // trailing 0 is the row-prefetch count handed to the transaction.
        CallableStatement stmnt = dbti.createCallableStatement("call validate_var_value(?,?);",0);
           try {
               stmnt.setString(1,v_val);
               stmnt.registerOutParameter(2,Types.INTEGER);
               // The boolean that execute returns about result sets is ignored; the OUT value is
               // read separately on the next line.
               stmnt.execute();
               // Reads the second placeholder, registered above as the OUT parameter.
               v_returned_recs = stmnt.getInt(2);
               System.out.println("check done.++++++++" + v_returned_recs);
               }
           catch (SQLException sqlerr)
             {
               // Wrapping the checked SQLException in JboException keeps the interface signature
               // free of throws clauses and keeps the original error as the cause.
               throw new JboException(sqlerr);
             }
           finally
              {
                // A JboException thrown while closing replaces any exception already leaving the
                // try or catch, so the caller sees the close error instead.
                try
                  {
                    if (stmnt!=null)
                      {
                        stmnt.close();
                      }
                   }
                catch(SQLException closeerr)
                  {
                    throw new JboException(closeerr);
                  }
              }
          return v_returned_recs;
      }


 /**
  * Deletes every row of ITEM_VARIABLES_TEST with a plain DELETE that has no WHERE clause, then
  * commits; running it on an empty table still succeeds and still commits.
  */
 @Override
 public void delete_items_from_item_variables_test()
  {
  final DBTransactionImpl dbti = (DBTransactionImpl)getDBTransaction();
  CallableStatement stmnt = dbti.createCallableStatement("delete from ITEM_VARIABLES_TEST;",0);
     try {
         stmnt.execute();
         // Runs only after execute returns; if the delete throws, control jumps to the catch and
         // no commit is issued here.
         executeCommand("Commit");
         }
     catch (SQLException sqlerr)
       {
         throw new JboException(sqlerr);
       }
     finally
        {
          try
            {
              if (stmnt!=null)
                {
                  stmnt.close();
                }
           }
              catch(SQLException closeerr)
              {
                throw new JboException(closeerr);
              }
    }
  }


/**
 * Calls create_items_from_item_variables_test with no arguments and then commits; since the delete
 * method commits on its own too, a delete followed by this call forms two separate commits.
 */
@Override
 public void create_items_from_item_variables_test()
  {
  final DBTransactionImpl dbti = (DBTransactionImpl)getDBTransaction();
  CallableStatement stmnt = dbti.createCallableStatement("call create_items_from_item_variables_test();",0);
     try {
         stmnt.execute();
         executeCommand("Commit");
            // Printed only after the commit line returns, so its appearance on standard output
            // means both execute and commit succeeded.
            System.out.println("Items creation is done.");
         }
     catch (SQLException sqlerr)
       {
         // The message goes to standard output before the wrapped exception is thrown, so it
         // appears even if a caller catches the JboException.
         System.out.println(sqlerr.getMessage());
         throw new JboException(sqlerr);
       }
     finally
        {
          try
            {
              if (stmnt!=null)
                {
                  stmnt.close();
                }
           }
              catch(SQLException closeerr)
              {
                throw new JboException(closeerr);
              }
    }
  }



/**
 * Passes origCol and COLNAME to add_item_structure in that order, then commits; binding is by
 * position, so the two setString calls must follow the procedure's parameter order.
 */
@Override
public void add_item_structure(String origCol, String COLNAME)
 {
 // dbti1 and statement1 follow the same create, bind, execute, commit and close sequence as the
 // methods above; only the procedure name and the bound values differ.
 final DBTransactionImpl dbti1 = (DBTransactionImpl)getDBTransaction();
 CallableStatement statement1 = dbti1.createCallableStatement("call add_item_structure(?,?);",0);
   try {
       statement1.setString(1,origCol);
       statement1.setString(2,COLNAME);
       statement1.execute();
       executeCommand("Commit");
      }
     catch (SQLException sqlerr)
       {
         throw new JboException(sqlerr);
       }
     finally
        {
          try
            {
              if (statement1!=null)
                {
                  statement1.close();
                }
           }
              catch(SQLException closeerr)
              {
                throw new JboException(closeerr);
              }
    }
}



/**
 * Runs create_items_from_variables with the category id, unit id and organization code in that
 * placeholder order, then commits.
 */
@Override
public void create_items_from_variables(String catId, String unitId, Integer orgCode)
  {
  final DBTransactionImpl dbti1 = (DBTransactionImpl)getDBTransaction();
  CallableStatement statement1 = dbti1.createCallableStatement("call create_items_from_variables(?,?,?);",0);
     try {
         statement1.setString(1,catId);
         statement1.setString(2,unitId);
         // orgCode is unboxed here: a null value throws NullPointerException before execute, which
         // is not a SQLException, so it escapes unwrapped while the finally block still closes the
         // statement.
         statement1.setInt(3,orgCode);
         statement1.execute();
         executeCommand("Commit");
         }
     catch (SQLException sqlerr)
       {
         throw new JboException(sqlerr);
       }
     finally
        {
          try
            {
              if (statement1!=null)
                {
                  statement1.close();
                }
           }
              catch(SQLException closeerr)
              {
                throw new JboException(closeerr);
              }
    }
  }

/**
 * This is the default constructor (do not remove)
 */
public AalmCentralImpl() {
    }


    /**
     * Container's getter for CurrenciesV.
     * @return CurrenciesV
     */
    public ViewObjectImpl getCurrenciesV() {
        // Each getter finds the instance by the exact string shown, so that string must match the
        // name the instance is registered under; an instance of another type fails the cast with
        // ClassCastException.
        return (ViewObjectImpl)findViewObject("CurrenciesV");
    }

    /**
     * Container's getter for CurrencyTransformV.
     * @return CurrencyTransformV
     */
    public ViewObjectImpl getCurrencyTransformV() {
        return (ViewObjectImpl)findViewObject("CurrencyTransformV");
    }

    /**
     * Container's getter for ItemCategoriesV.
     * @return ItemCategoriesV
     */
    public ViewObjectImpl getItemCategoriesV() {
        return (ViewObjectImpl)findViewObject("ItemCategoriesV");
    }

    /**
     * Container's getter for StoreCategoriesV.
     * @return StoreCategoriesV
     */
    public ViewObjectImpl getStoreCategoriesV() {
        return (ViewObjectImpl)findViewObject("StoreCategoriesV");
    }

    /**
     * Container's getter for OrganizationsV.
     * @return OrganizationsV
     */
    public ViewObjectImpl getOrganizationsV() {
        return (ViewObjectImpl)findViewObject("OrganizationsV");
    }

    /**
     * Container's getter for ItemsListV.
     * @return ItemsListV
     */
    public ViewObjectImpl getItemsListV() {
        return (ViewObjectImpl)findViewObject("ItemsListV");
    }

    /**
     * Container's getter for ItemsStructureV1.
     * @return ItemsStructureV1
     */
    public ViewObjectImpl getItemsStructureV1() {
        return (ViewObjectImpl)findViewObject("ItemsStructureV1");
    }

    /**
     * Container's getter for ItemsStructureV2.
     * @return ItemsStructureV2
     */
    public ViewObjectImpl getItemsStructureV2() {
        return (ViewObjectImpl)findViewObject("ItemsStructureV2");
    }

    /**
     * Container's getter for ItemsToBeSelectedInAss.
     * @return ItemsToBeSelectedInAss
     */
    public ItemsToBeSelectedInAssImpl getItemsToBeSelectedInAss() {
        // Cast to the specific class so callers reach its typed accessors for the pItemCode,
        // pAssCode and pPrntAsmblies where-clause parameters.
        return (ItemsToBeSelectedInAssImpl)findViewObject("ItemsToBeSelectedInAss");
    }

    /**
     * Container's getter for UnitsV.
     * @return UnitsV
     */
    public ViewObjectImpl getUnitsV() {
        return (ViewObjectImpl)findViewObject("UnitsV");
    }

    /**
     * Container's getter for UnitsTransformV.
     * @return UnitsTransformV
     */
    public ViewObjectImpl getUnitsTransformV() {
        return (ViewObjectImpl)findViewObject("UnitsTransformV");
    }

    /**
     * Container's getter for fk_CURRENCY_TRANSFORM_CURRENCIES1VL1.
     * @return fk_CURRENCY_TRANSFORM_CURRENCIES1VL1
     */
    public ViewLinkImpl getfk_CURRENCY_TRANSFORM_CURRENCIES1VL1() {
        // View link getters follow the same pattern, using findViewLink and casting to
        // ViewLinkImpl.
        return (ViewLinkImpl)findViewLink("fk_CURRENCY_TRANSFORM_CURRENCIES1VL1");
    }

    /**
     * Container's getter for fk_ITEMS_STRUCTURE_ITEMS_LIST1VL2.
     * @return fk_ITEMS_STRUCTURE_ITEMS_LIST1VL2
     */
    public ViewLinkImpl getfk_ITEMS_STRUCTURE_ITEMS_LIST1VL2() {
        return (ViewLinkImpl)findViewLink("fk_ITEMS_STRUCTURE_ITEMS_LIST1VL2");
    }

    /**
     * Container's getter for ItemStructureRecursiveCL1.
     * @return ItemStructureRecursiveCL1
     */
    public ViewLinkImpl getItemStructureRecursiveCL1() {
        return (ViewLinkImpl)findViewLink("ItemStructureRecursiveCL1");
    }

    /**
     * Container's getter for FkUnitsTransformUnits1VL1.
     * @return FkUnitsTransformUnits1VL1
     */
    public ViewLinkImpl getFkUnitsTransformUnits1VL1() {
        return (ViewLinkImpl)findViewLink("FkUnitsTransformUnits1VL1");
    }

    /**
     * Container's getter for ItemTestV1.
     * @return ItemTestV1
     */
    public ViewObjectImpl getItemTestV1() {
        return (ViewObjectImpl)findViewObject("ItemTestV1");
    }

    /**
     * Container's getter for ItemVariablesV.
     * @return ItemVariablesV
     */
    public ViewObjectImpl getItemVariablesV() {
        return (ViewObjectImpl)findViewObject("ItemVariablesV");
    }

    /**
     * Container's getter for ItemVariableValuesV.
     * @return ItemVariableValuesV
     */
    public ViewObjectImpl getItemVariableValuesV() {
        return (ViewObjectImpl)findViewObject("ItemVariableValuesV");
    }

    /**
     * Container's getter for FkItemVariantValuesItemVariants1VL1.
     * @return FkItemVariantValuesItemVariants1VL1
     */
    public ViewLinkImpl getFkItemVariantValuesItemVariants1VL1() {
        return (ViewLinkImpl)findViewLink("FkItemVariantValuesItemVariants1VL1");
    }

    /**
     * Container's getter for ItemVariablesTestV.
     * @return ItemVariablesTestV
     */
    public ViewObjectImpl getItemVariablesTestV() {
        return (ViewObjectImpl)findViewObject("ItemVariablesTestV");
    }

    /**
     * Container's getter for AssSelectedItemsV.
     * @return AssSelectedItemsV
     */
    public ViewObjectImpl getAssSelectedItemsV() {
        return (ViewObjectImpl)findViewObject("AssSelectedItemsV");
    }

    /**
     * Container's getter for DummyUnitsCategoriesV.
     * @return DummyUnitsCategoriesV
     */
    public ViewObjectImpl getDummyUnitsCategoriesV() {
        return (ViewObjectImpl)findViewObject("DummyUnitsCategoriesV");
    }

    /**
     * Container's getter for ItemVariablesVaaluesStatistics.
     * @return ItemVariablesVaaluesStatistics
     */
    public ViewObjectImpl getItemVariablesVaaluesStatistics() {
        return (ViewObjectImpl)findViewObject("ItemVariablesVaaluesStatistics");
    }

    /**
     * Container's getter for ItemsVariablesForCaptionsV.
     * @return ItemsVariablesForCaptionsV
     */
    public ViewObjectImpl getItemsVariablesForCaptionsV() {
        return (ViewObjectImpl)findViewObject("ItemsVariablesForCaptionsV");
    }

    /**
     * Container's getter for ValidateValuesInItemsListV.
     * @return ValidateValuesInItemsListV
     */
    public ViewObjectImpl getValidateValuesInItemsListV() {
        return (ViewObjectImpl)findViewObject("ValidateValuesInItemsListV");
    }

    /**
     * Container's getter for ItemCategoryTypesV.
     * @return ItemCategoryTypesV
     */
    public ViewObjectImpl getItemCategoryTypesV() {
        return (ViewObjectImpl)findViewObject("ItemCategoryTypesV");
    }

    /**
     * Container's getter for fk_ITEM_CATEGORY_TYPES_ITEM_CATEGORIES1VL1.
     * @return fk_ITEM_CATEGORY_TYPES_ITEM_CATEGORIES1VL1
     */
    public ViewLinkImpl getfk_ITEM_CATEGORY_TYPES_ITEM_CATEGORIES1VL1() {
        return (ViewLinkImpl)findViewLink("fk_ITEM_CATEGORY_TYPES_ITEM_CATEGORIES1VL1");
    }
}
