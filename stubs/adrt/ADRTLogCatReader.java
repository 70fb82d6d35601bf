// Stand-in for the AIDE IDE's log reader, a host tool that is not served here: it does nothing.
package adrt;

import android.content.Context;

public class ADRTLogCatReader
{
	public static void onContext(Context context, String ideName)
	{
	}
}
