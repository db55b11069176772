/*
 * Background task that takes activities as input; its background step returns null and its
 * completion step does nothing.
 */
package evvorix.vivishoot;

import android.app.Activity;
import android.os.AsyncTask;

public class ADTask extends AsyncTask<Activity, Integer, Long> {

	@Override
	protected Long doInBackground(Activity... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Long result) {

	}

}
