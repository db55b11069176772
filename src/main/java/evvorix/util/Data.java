/*
 * Holds one typed value: each constructor sets TYPE to INT, DOUBLE, STRING or BLOB and fills only
 * the matching field. The other value fields keep their defaults, and table and column are never
 * set here.
 */
package evvorix.util;

import java.util.ArrayList;

public class Data {
	public static final int INT=0;
	public static final int DOUBLE=1;
	public static final int STRING=2;
	public static final int BLOB=3;

	public int TYPE=0;
	public String table="";
	public ArrayList<String> column=new ArrayList<String>();
	public int _int=0;
	public double _double=0;
	public String _string="";
	public byte[] _blob=null;

	public Data() {
	}

	public Data(double data) {
		TYPE=DOUBLE;
		_double=data;
	}

	public Data(int data) {
		TYPE=INT;
		_int=data;
	}

	public Data(String data) {
		TYPE=STRING;
		_string=data;
	}

	public Data(byte[] data) {
		TYPE=BLOB;
		_blob=data;
	}
}
