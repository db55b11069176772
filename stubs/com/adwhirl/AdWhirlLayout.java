// Stand-in for the AdWhirl ad service's layout (the service can't be had here): an empty view
// that shows no ad. Only the members that Main calls.
package com.adwhirl;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdWhirlLayout extends FrameLayout {

	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}

	private AdWhirlInterface adWhirlInterface;

	public AdWhirlLayout(Activity context, String keyAdWhirl) {
		super(context);
	}

	public void setAdWhirlInterface(AdWhirlInterface i) {
		adWhirlInterface = i;
	}
}
