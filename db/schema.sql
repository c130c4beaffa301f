-- The tables and procedures that the service methods of AalmCentralImpl call. Re-runnable.
DROP PROCEDURE IF EXISTS validate_var_value;
DROP PROCEDURE IF EXISTS add_item_structure;
DROP PROCEDURE IF EXISTS create_items_from_item_variables_test;
DROP PROCEDURE IF EXISTS create_items_from_variables;
DROP TABLE IF EXISTS ITEM_VARIANT_VALUES, ITEM_VARIANTS, ITEMS_LIST, ITEM_VARIABLES_TEST;

-- A category's variables and their values.
CREATE TABLE ITEM_VARIANTS (
  VARIANT_ID int AUTO_INCREMENT PRIMARY KEY,
  CAT_ID varchar(20),
  VARIANT_NAME varchar(60)
);
CREATE TABLE ITEM_VARIANT_VALUES (
  VALUE_ID int AUTO_INCREMENT PRIMARY KEY,
  VARIANT_ID int,
  VAR_VALUE varchar(60),
  CONSTRAINT fk_ITEM_VARIANT_VALUES_ITEM_VARIANTS1 FOREIGN KEY (VARIANT_ID) REFERENCES ITEM_VARIANTS (VARIANT_ID)
);
CREATE TABLE ITEMS_LIST (
  ITEM_ID int AUTO_INCREMENT PRIMARY KEY,
  ITEM_NAME varchar(255),
  CAT_ID varchar(20),
  UNIT_ID varchar(20),
  ORG_CODE int
);
-- The trial grid: one column per variable (added by add_item_structure), one row per wanted item.
CREATE TABLE ITEM_VARIABLES_TEST (
  ROW_ID int AUTO_INCREMENT PRIMARY KEY
);

CREATE PROCEDURE validate_var_value(IN v_val varchar(60), OUT v_returned_recs int)
  SELECT COUNT(*) INTO v_returned_recs FROM ITEM_VARIANT_VALUES WHERE VAR_VALUE = v_val;

DELIMITER //
CREATE PROCEDURE add_item_structure(IN origCol varchar(64), IN COLNAME varchar(64))
BEGIN
  SET @ddl = CONCAT('ALTER TABLE ITEM_VARIABLES_TEST ADD COLUMN `', REPLACE(COLNAME, '`', '``'),
                    '` varchar(60) AFTER `', REPLACE(origCol, '`', '``'), '`');
  PREPARE stmt FROM @ddl;
  EXECUTE stmt;
  DEALLOCATE PREPARE stmt;
END//

-- ITEM_NAME is the row's variable columns, in column order, joined by one space, empty ones left out.
CREATE PROCEDURE create_items_from_item_variables_test()
BEGIN
  SELECT CONCAT('INSERT INTO ITEMS_LIST (ITEM_NAME) SELECT CONCAT_WS('' '', NULL',
                IFNULL(GROUP_CONCAT(CONCAT(', NULLIF(`', REPLACE(COLUMN_NAME, '`', '``'), '`, '''')')
                                    ORDER BY ORDINAL_POSITION SEPARATOR ''), ''),
                ') FROM ITEM_VARIABLES_TEST ORDER BY ROW_ID')
    INTO @ddl
    FROM information_schema.COLUMNS
   WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME = 'ITEM_VARIABLES_TEST' AND COLUMN_NAME <> 'ROW_ID';
  PREPARE stmt FROM @ddl;
  EXECUTE stmt;
  DEALLOCATE PREPARE stmt;
END//
DELIMITER ;

-- One item for each combination of one value of each of the category's variables.
CREATE PROCEDURE create_items_from_variables(IN catId varchar(20), IN unitId varchar(20), IN orgCode int)
  INSERT INTO ITEMS_LIST (ITEM_NAME, CAT_ID, UNIT_ID, ORG_CODE)
  WITH RECURSIVE vars AS (
    SELECT VARIANT_ID, ROW_NUMBER() OVER (ORDER BY VARIANT_ID) AS n FROM ITEM_VARIANTS WHERE CAT_ID = catId
  ), combos AS (
    SELECT vars.n, CAST(v.VAR_VALUE AS varchar(255)) AS name
      FROM vars JOIN ITEM_VARIANT_VALUES v ON v.VARIANT_ID = vars.VARIANT_ID WHERE vars.n = 1
    UNION ALL
    SELECT vars.n, CONCAT(combos.name, ' ', v.VAR_VALUE)
      FROM combos JOIN vars ON vars.n = combos.n + 1 JOIN ITEM_VARIANT_VALUES v ON v.VARIANT_ID = vars.VARIANT_ID
  )
  SELECT name, catId, unitId, orgCode FROM combos WHERE n = (SELECT COUNT(*) FROM vars);
