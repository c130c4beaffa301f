/*
 * View object with three named where-clause parameters, pItemCode, pAssCode and pPrntAsmblies,
 * each exposed as a getter and setter pair. Every setter stores its value under the literal
 * parameter name, and the matching getter reads it back from the same name.
 */
package com.jalnoria.center.model.views;

import oracle.jbo.server.ViewObjectImpl;

// ---------------------------------------------------------------------
// ---    Custom Java code added to the class ItemsToBeSelectedInAssImpl ---
// ---------------------------------------------------------------------
public class ItemsToBeSelectedInAssImpl extends ViewObjectImpl {
    /**This is the default constructor (do not remove)
     */
  public ItemsToBeSelectedInAssImpl() {
    }

      /**
       * The stored value is cast to String, so a value of another type held under this name fails
       * with ClassCastException here.
       */
      public String getpItemCode() {
          return (String)getNamedWhereClauseParam("pItemCode");
      }

      public void setpItemCode(String value) {
          setNamedWhereClauseParam("pItemCode", value);
      }

      public String getpAssCode() {
          return (String)getNamedWhereClauseParam("pAssCode");
      }

      public void setpAssCode(String value) {
          setNamedWhereClauseParam("pAssCode", value);
      }

      public String getpPrntAsmblies() {
          return (String)getNamedWhereClauseParam("pPrntAsmblies");
      }

      public void setpPrntAsmblies(String value) {
          setNamedWhereClauseParam("pPrntAsmblies", value);
      }

}
