/*
 * Builds one shared char-array pool when the class loads, and uses a no-op pool instead when a
 * system property set to true turns pooling off.
 */
package unnamed;

public abstract class ByteArrayPools{
	public static final CharArrayPool CHAR_ARRAY_POOL;
	static {
		boolean b = false;
		String property = System.getProperty("ktor.internal.cio.disable.chararray.pooling");
		if(property != null){
			b = Boolean.parseBoolean(property);
		}
		CharArrayPool pool;
		if(b){
			pool = new NoPool();
		}else {
			pool = new ArrayPool(4096, 1);
		}
		CHAR_ARRAY_POOL = pool;
	}
}
