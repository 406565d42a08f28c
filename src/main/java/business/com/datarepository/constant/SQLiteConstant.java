/*
 * Holds the SQLite database and customer table names, and builds the statement that creates the
 * customer table.
 */
package business.com.datarepository.constant;

public class SQLiteConstant {
    /**
     * 数据库名
     */
    public final static String DB_NAME = "pangmaodata";

    /**
     * 客户表
     */
    public final static String TABLE_CUSTOMER = "customer";


    /**
     * Because the statement uses "if not exists", running it on every open leaves an existing
     * table and its rows alone; ID is an autoincrement integer key and the other six columns are
     * varchar(64).
     */
    public static String getCreateCustomerTableSQL() {
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists ").append(TABLE_CUSTOMER).append("(");
        sb.append("ID").append(" integer primary key autoincrement, ");
        sb.append("customerid").append(" varchar(64), ");
        sb.append("name").append(" varchar(64), ");
        sb.append("pinyin").append(" varchar(64), ");
        sb.append("phone").append(" varchar(64), ");
        sb.append("sex").append(" varchar(64), ");
        sb.append("avatarUrl").append(" varchar(64) ");
        sb.append(");");
        return sb.toString();
    }


}
