/*
 * Sends infrared codes when the buttons of a remote-control screen are pressed. It uses
 * ConsumerIrManager on API 19 and above, and a reflected irda system service below that.
 * onCreateView inflates the layout and registers this fragment as the click listener for each code
 * button. It converts each button's hex word string once with buildPulseString, stores the result
 * in patterns under the button's view id, and then picks the transmit path by API level. onClick
 * picks transmitIr or sendIrda by the same API test; both look up the pressed view's id in
 * patterns and check hasIrEmitter before sending, so they rely on onCreateView having filled that
 * state first.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own click listener, so every code button shares onClick and is told apart only by
 * its view id.
 */
public class IrRemoteFragment2 extends Fragment implements View.OnClickListener{

    /**
     * Inflated once per onCreateView call; every button and flipper lookup goes through it.
     */
    View rootView;
    /**IRDA-specific**/
    Object irdaService;
    /**
     * Found by reflection in initIrda; it stays null when initIrda never runs or the lookup fails.
     */
    Method irsendMethod;
    /**----------------------**/

    /** CIR-specific**/
    ConsumerIrManager irManager;
    /**----------------------**/
    // Store id/pattern strings for the buttons
    SparseArray<String> patterns;
    /**
     * Boxed flag filled by onCreateView from the consumer IR feature check. Below API 19 it is
     * overwritten by whether the irda method was found. Both send paths unbox it, so it must be
     * set before any click is handled.
     */
    Boolean hasIrEmitter;
    Button flipButton;
    /**
     * Shows its children one at a time; flipButton's own listener advances it with showNext.
     */
    ViewFlipper flipper;
    /**
     * Loaded from the platform fade animations and attached to flipper as its in and out
     * transitions.
     */
    Animation fadeIn, fadeOut;

    /**
     * Looks up the converted pattern for the pressed view and hands it to ConsumerIrManager. The
     * first comma field is the carrier frequency and the remaining fields are the durations. With
     * an emitter present but no stored pattern it does nothing; without an emitter it only shows a
     * toast.
     */
    @TargetApi(23)
    private void transmitIr(View view) {
        // Get the current pattern from the array
        String theRealPattern = patterns.get(view.getId());
        // Make sure the array isn't returning a null
        if(theRealPattern!=null && hasIrEmitter){
            // Split the pattern into frequency and actual values
            String[] patternParts=theRealPattern.split(",");
            // One slot fewer than the fields, since field 0 is the frequency. Example:
            // "38028,546,546," splits into three fields, because split drops the trailing empty
            // one, giving a two-element array.
            int[] intArray=new int[patternParts.length-1];
            for(int i=0; i<intArray.length; i++){
                // Field i + 1 goes to slot i, so the durations keep their order. A non-numeric
                // field here throws NumberFormatException outside the try, and it is not caught.
                intArray[i]=Integer.parseInt(patternParts[i+1]);
                Log.d("PATTERN", patternParts[i+1]);
            }
            // The catch covers NumberFormatException from parsing the frequency, since it extends
            // IllegalArgumentException, and an IllegalArgumentException from transmit itself.
            // Either one is only printed.
            try {
                // The same frequency and array are transmitted two times back to back for each
                // press.
                irManager.transmit(Integer.parseInt(patternParts[0]),intArray);
                irManager.transmit(Integer.parseInt(patternParts[0]),intArray);
                Log.d("FREQ", patternParts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        else if(!hasIrEmitter){
            // Reached only when there is no emitter; a null pattern with an emitter present falls
            // through both branches silently.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Counterpart of transmitIr for API levels below 19. It passes the whole comma-separated
     * pattern string, frequency field included, as the single String argument of the reflected
     * method on irdaService. It follows the same null-pattern and no-emitter rules as transmitIr.
     */
    private void sendIrda(View view){
        String theRealPattern=patterns.get(view.getId());
        if(theRealPattern!=null && hasIrEmitter){
            try {
                // irsendMethod is null if initIrda never ran or the lookup failed. In both cases
                // hasIrEmitter is false, so this call is not reached.
                irsendMethod.invoke(irdaService,theRealPattern);
            } catch (IllegalArgumentException e) {
                // Each reflection failure is only printed; the press then sends nothing and shows
                // no message.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // Wraps any exception thrown inside the invoked irda method itself.
                e.printStackTrace();
            }
        }

        else if(!hasIrEmitter){
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter), Toast.LENGTH_LONG).show();
        }
    }
    	/**
    	 * Turns a space-separated string of hex words into a comma-separated decimal string for
    	 * transmitIr and sendIrda. The computed frequency comes first, then one value for each
    	 * word after the four header words. A string with fewer than four words makes remove throw
    	 * IndexOutOfBoundsException. A word that is not hex makes parseInt throw
    	 * NumberFormatException, and onCreateView catches neither.
    	 */
    	protected String buildPulseString(String pattern) {
		List<String> ls = new ArrayList<>(Arrays.asList(pattern.split(" ")));
		// Version checking to cover 19 before 4.4.3, later releases and HTC devices
		ls.remove(0); // Drop the leading format word
		// The second header word, read as hex, feeds the frequency computed after the loop.
		// Example: 006D gives 109.
		int freq = Integer.parseInt(ls.remove(0), 16);
		ls.remove(0); // Skip the two sequence-length words
		ls.remove(0);
		// Every word left after the four header words is rewritten in place. On a platform that
		// matches neither of the first two branches (below API 19, not HTC), the words become
		// plain decimal counts.
		for (int i = 0; i < ls.size(); i++) {
			// The platform tests give the same answer for every word, so all words of one pattern
			// get the same conversion. RELEASE is compared as text, character by character, so
			// "4.4.2" sorts before "4.4.3".
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
					&& Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
				// On API 19 before 4.4.3 the word is only converted from hex to decimal, with no
				// scaling. Example: 0x0015 becomes 21 and 0x003F becomes 63.
				ls.set(i, Integer.toString(Integer.parseInt(ls.get(i), 16)));

			} else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
					|| Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// On API 19 from 4.4.3 and above, or on a device whose manufacturer is HTC, each
				// word is a count of carrier periods scaled by 26. Example: 0x0015 is 21, and
				// 21 * 26 gives 546. The KITKAT branch is tested first, so an HTC device on API 19
				// before 4.4.3 never reaches this branch.
				ls.set(i, Integer.toString(Integer.parseInt(ls.get(i), 16) * 26));
			} else {
				ls.set(i, Integer.toString(Integer.parseInt(ls.get(i), 16)));
			}
		}
		// Inserted at index 0 after the loop, so the loop never rewrites it. Example: freq 109
		// gives 1000000 / (109 * 0.241246), about 38028.9, which the cast truncates to 38028. A
		// frequency word of 0000 divides by 0.0, and the cast turns the infinite result into
		// Integer.MAX_VALUE.
		ls.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
		// Join the values into a comma-separated string
		String patternFixed = "";
		for (String value : ls) {
			// Every value, the last one included, is followed by a comma, so the result ends with
			// a comma. String.split in transmitIr discards the empty trailing field this leaves.
			patternFixed += value + ",";
		}
		return patternFixed;
	}

    /**
     * Fetches the consumer IR service that transmitIr sends through; onCreateView calls this only
     * on API 19 and above.
     */
    @TargetApi(23)
    public void initConsumerIr(){
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Gets the system service registered under "irda" and, by reflection, its public write_irsend
     * method taking one String. sendIrda invokes that method on this service.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        // getClass dereferences the service, so it must not be null. onCreateView calls initIrda
        // only after checking that getSystemService("irda") is not null.
        Class irdaC= irdaService.getClass();
        // The lookup's parameter list is exactly one String, matching the single String argument
        // that sendIrda passes.
        Class[] classArray = new Class[1];
        classArray[0] = String.class;
        try {
            // If the lookup fails, the error is printed, irsendMethod stays null, and
            // onCreateView clears hasIrEmitter.
            irsendMethod=irdaC.getMethod("write_irsend", classArray);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every code button. The else-if test is the exact complement of the first, so exactly
     * one path runs. The flip button has its own listener and never reaches here.
     */
    @Override
    public void onClick(View view) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
            transmitIr(view);
        else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT){
            sendIrda(view);
        }
    }

    /**
     * Builds the screen and all sending state in order: views and flip button, emitter flag,
     * button listeners, the pattern table, then the API-dependent service. All of it is rebuilt on
     * each call, so patterns and listeners are refreshed whenever the fragment's view is
     * recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Inflate the layout
        rootView = inflater.inflate(R.layout.frag_input_ir, container, false);
        flipButton=(Button)rootView.findViewById(R.id.flip_btn);
        flipper=(ViewFlipper)rootView.findViewById(R.id.ir_flipper);
        fadeIn=AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOut=AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);
        // Only the flip button gets this anonymous listener; it just moves to the next child and
        // never sends anything.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipper.showNext();
            }
        });
        // Below API 19 this value is replaced later in this method when the irda service exists.
        hasIrEmitter=(getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR));
        // The same variable is reused for each lookup. Each button gets this fragment as its
        // listener, so its id must also be a key in patterns for a press to send.
        Button mb=(Button)rootView.findViewById(R.id.btn_cnl_1);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(R.id.btn_cnl_2);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(R.id.btn_cnl_3);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(R.id.btn_power);
        mb.setOnClickListener(this);
        // From here on, buttons are found by literal integer ids. The same literals key their
        // patterns below, so a listener and its pattern stay linked only while both use the same
        // number.
        mb=(Button)rootView.findViewById(2131755296);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755297);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755298);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755299);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755300);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755301);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755302);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755303);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755304);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755305);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755307);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755308);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755309);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755310);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755312);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755313);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755314);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755316);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755317);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755318);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755319);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755320);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(R.id.btn_hold);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(R.id.btn_rewind);
        mb.setOnClickListener(this);
        mb=(Button)rootView.findViewById(2131755323);
        mb.setOnClickListener(this);

        // Allocate the patterns
        patterns = new SparseArray<String>();
        // Each string is converted once here, so a press only splits and parses the stored result.
        // The keys are the view ids passed to findViewById above, and a second put on the same key
        // would replace the earlier pattern.
        patterns.put(R.id.btn_cnl_2,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(R.id.btn_cnl_1,buildPulseString("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(R.id.btn_cnl_3,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));

        patterns.put(2131755296,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755297,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755298,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755299,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755300,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755301,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755302,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755303,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755304,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(R.id.btn_power,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755305,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755307,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755309,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755316,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755310,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755317,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755319,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755313,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755312,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755314,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755308,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755318,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755320,buildPulseString("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(R.id.btn_hold,buildPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EB 0155 0055 0015 0E40"));
        patterns.put(R.id.btn_rewind,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        patterns.put(2131755323,buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));

        // On API levels below 19 the feature is never reported, so the irda service is
        // initialised when it exists. Without it or its method, sendIrda shows the toast before
        // it would touch the null method.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda")!=null){
            // Runs only when the irda service exists, which the getClass call inside initIrda
            // relies on.
            initIrda();
            // Replaces the feature flag with whether the reflected method was found. When the irda
            // service is absent this line is skipped, and the flag keeps the value from
            // hasSystemFeature.
            hasIrEmitter=irsendMethod!=null;
        }
        return rootView;
    }


    /**
     * Adds nothing beyond the base class; all setup of views, patterns and services happens in
     * onCreateView.
     */
    @Override
    public void onResume(){
        super.onResume();
    }
}
