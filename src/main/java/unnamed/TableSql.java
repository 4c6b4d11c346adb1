/*
 * Builds SQL text for creating and dropping tables, reading each column's name and type by
 * reflection through getColumnName and getDataType found on the first column's class and joining
 * them as name-type pairs. For table city with columns returning id/integer and name/text, the
 * result is create Table city (id integer,name text). A null table name or column array gives
 * null, as does a null name or type on the first column or an exception caught while building.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 表sql
 */
public class TableSql {
    /**
     * 建立创建表
     */
    public static String buildCreateTable(String tablename, Object[] columns){
        String sql = null;
        if(tablename == null || columns == null) return sql;
        // The first element must exist and be non-null, since its class supplies the getter
        // methods used for every column.
        Class cls =  columns[0].getClass();
        try {

            Method getName = ReflectUtils.getMethod(cls, "getColumnName", null);
            Method getType = ReflectUtils.getMethod(cls, "getDataType", null);

            StringBuilder sqlBuild = new StringBuilder();
            sqlBuild.append("create Table ").append(tablename);
            String column = buildColumnDefinition(getName, getType, columns[0]);
            if(column == null){
                return null;
            }

            sqlBuild.append(" (").append(column);
            int len = columns.length;
            for (int i = 1; i < len; i++) {
                String definition = buildColumnDefinition(getName, getType, columns[i]);
                sqlBuild.append(",").append(definition);
            }
            sql = sqlBuild.append(")").toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sql;
    }

    /**
     * 构建列定义
     */
    public static String buildColumnDefinition(Method getName, Method getType, Object column){
        String name = invokeStringGetter(getName, column);
        if(name == null)return null;
        String type = invokeStringGetter(getType, column);
        if(type == null)return null;
        return name + " " + type;
    }

    /**
     * 构建删除表语句
     */
    public static String buildDropTable(String tablename){
        String sql = "drop table if exists " + tablename;
        return sql;
    }

    /**
     * 调用字符串getter
     */
    public static String invokeStringGetter(Method getter, Object column){
        String result = null;
        try {
            // Reflective failures are printed and reported as null, which buildColumnDefinition
            // passes on as a null definition.
            result = (String) getter.invoke(column, (Object[])null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return result;
    }

}
