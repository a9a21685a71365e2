/*
 * A fragment that shows a paged remote-control keypad and sends a fixed infrared code when a key
 * is pressed. onCreateView inflates the layout, wires each key to onClick, and uses toIrPattern to
 * turn each hex code string into a comma-joined "frequency,duration,..." string stored under that
 * key's view id. It also picks a transmitter: ConsumerIrManager on KitKat and later, or a
 * "write_irsend" method found by reflection on the "irda" service before that. onClick sends each
 * press to transmitIr or sendIrdaCommand by platform level. Both read patterns and hasIrEmitter,
 * which onCreateView must fill first, and both show a toast when no emitter is available.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

public class IrRemoteFragment13 extends Fragment implements OnClickListener{
	/**
	 * Starts as the consumer IR feature flag and, before KitKat, is replaced by whether initIrda
	 * found the send method. Both send paths read it, so it must be set before the first click,
	 * and a false value turns every press into the no-emitter toast.
	 */
	Boolean hasIrEmitter;
	/**
	 * Maps a key's view id to its converted pattern string. A press on an id with no entry sends
	 * nothing, and if an emitter exists it shows nothing either.
	 */
	SparseArray<String> patterns;
	View rootView;

    /**
     * Assigned only by initConsumerIr, so it stays null before KitKat. That path never reads it
     * because onClick sends those presses to sendIrdaCommand.
     */
    ConsumerIrManager irManager;
    
    /**
     * The object returned for the "irda" service and the reflected method that sendIrdaCommand
     * invokes on it. Both are set only by initIrda on the pre-KitKat path.
     */
    Object irdaService;
    Method irsendMethod;
    Button nextButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(
				R.layout.fragment_ir_remote, container, false);
		
		nextButton=(Button)rootView.findViewById(R.id.nextLayout);
		
		viewFlipper=(ViewFlipper)rootView.findViewById(R.id.viewFlipper);
		
		// The animations are loaded from the application context, so they do not hold a reference
		// to the activity.
		fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        // Every page change of the flipper fades the old page out and the new one in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        
        // Each press advances the flipper one page. After the last page it wraps around to the
        // first.
        nextButton.setOnClickListener(new OnClickListener(){
        	@Override
        	public void onClick(View v) {
                viewFlipper.showNext();
              
            }
        });
		
		// This is read before the version branch, so on KitKat and later this flag alone decides
		// hasIrEmitter.
		hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
		// Every key uses this fragment as its listener, and onClick finds the code by view id. The
		// id used here must therefore match the key used in patterns below, or the press sends
		// nothing.
		Button zero = ((Button) rootView.findViewById(R.id.button0));
		zero.setOnClickListener(this);
		
		Button one = ((Button) rootView.findViewById(R.id.button1));
		one.setOnClickListener(this);
		
		Button two = ((Button) rootView.findViewById(R.id.button2));
		two.setOnClickListener(this);
		
		Button three = ((Button) rootView.findViewById(R.id.button3));
		three.setOnClickListener(this);
		
		Button four = ((Button) rootView.findViewById(R.id.button4));
		four.setOnClickListener(this);
		
		Button five = ((Button) rootView.findViewById(R.id.button5));
		five.setOnClickListener(this);
		
		Button six = ((Button) rootView.findViewById(R.id.button6));
		six.setOnClickListener(this);
		
		Button seven = ((Button) rootView.findViewById(R.id.button7));
		seven.setOnClickListener(this);
		
		Button eight = ((Button) rootView.findViewById(R.id.button8));
		eight.setOnClickListener(this);
		
		Button nine = ((Button) rootView.findViewById(R.id.button9));
		nine.setOnClickListener(this);
		
		Button vlplus = ((Button) rootView.findViewById(R.id.button_volume_plus));
		vlplus.setOnClickListener(this);
		
		Button vlminus = ((Button) rootView.findViewById(R.id.button_volume_minus));
		vlminus.setOnClickListener(this);
		
		Button muted = ((Button) rootView.findViewById(R.id.mute_btn));
		muted.setOnClickListener(this);
		
		Button chanplus = ((Button) rootView.findViewById(R.id.chan_plus_btn));
		chanplus.setOnClickListener(this);
		
		Button chanminus = ((Button) rootView.findViewById(R.id.chan_minus_btn));
		chanminus.setOnClickListener(this);
		
		Button rewnd = ((Button) rootView.findViewById(R.id.rewind_btn));
		rewnd.setOnClickListener(this);
		
		Button frwrd = ((Button) rootView.findViewById(R.id.forward_btn));
		frwrd.setOnClickListener(this);
		
		Button playb = ((Button) rootView.findViewById(R.id.playback_btn));
		playb.setOnClickListener(this);
		
		Button record = ((Button) rootView.findViewById(R.id.record_btn));
		record.setOnClickListener(this);
		
		Button last = ((Button) rootView.findViewById(R.id.last_btn));
		last.setOnClickListener(this);
		
		Button slep = ((Button) rootView.findViewById(R.id.sleep_btn));
		slep.setOnClickListener(this);
		
		Button pow = ((Button) rootView.findViewById(R.id.power_btn));
		pow.setOnClickListener(this);
		
		Button disp = ((Button) rootView.findViewById(R.id.display_btn));
		disp.setOnClickListener(this);
		
		Button zoom = ((Button) rootView.findViewById(R.id.zoom_btn));
		zoom.setOnClickListener(this);
		
		Button set = ((Button) rootView.findViewById(R.id.set_btn));
		set.setOnClickListener(this);
		
		Button ux = ((Button) rootView.findViewById(R.id.ok_x_btn));
		ux.setOnClickListener(this);
		
		Button cursup = ((Button) rootView.findViewById(R.id.cuplus_btn));
		cursup.setOnClickListener(this);
		
		Button umin = ((Button) rootView.findViewById(R.id.cuminus_btn));
		umin.setOnClickListener(this);
		
		Button cursleft = ((Button) rootView.findViewById(R.id.cleft_btn));
		cursleft.setOnClickListener(this);
		
		// The map is rebuilt each time the view is created. toIrPattern reads the platform at this
		// point, so the stored strings are already in the form that this device's send path
		// expects.
		patterns = new SparseArray<String>();
		// Each code is a string of space-separated hex words. toIrPattern drops the first word,
		// reads the second as a frequency code, drops the two length words, and converts the rest,
		// which alternate between on and off durations.
		patterns.put(R.id.button1, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
		patterns.put(R.id.button0, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0155 0055 0015 0E4F"));
		patterns.put(R.id.button2, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
		patterns.put(R.id.button4, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
		patterns.put(R.id.button5, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0155 0055 0015 0E4F"));
		patterns.put(R.id.button6, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
		patterns.put(R.id.button7, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
		patterns.put(R.id.button8, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
		patterns.put(R.id.button9, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E4F"));
		patterns.put(R.id.button_volume_plus, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E51"));
		patterns.put(R.id.button_volume_minus, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
		patterns.put(R.id.mute_btn, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
		patterns.put(R.id.button3, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
		patterns.put(R.id.chan_plus_btn, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0155 0055 0015 0E4F"));
		patterns.put(R.id.chan_minus_btn, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0155 0055 0015 0E4F"));
		patterns.put(R.id.forward_btn, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0155 0055 0015 0E4F"));
		patterns.put(R.id.power_btn, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
		patterns.put(R.id.playback_btn, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
		patterns.put(R.id.display_btn, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
		patterns.put(R.id.set_btn, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E4F"));
		patterns.put(R.id.last_btn, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
		patterns.put(R.id.record_btn, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0154 0055 0015 0E4F"));
		patterns.put(R.id.sleep_btn, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
		patterns.put(R.id.rewind_btn, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
		patterns.put(R.id.zoom_btn, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
	    patterns.put(R.id.ok_x_btn, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
	    patterns.put(R.id.cuplus_btn, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
	    patterns.put(R.id.cuminus_btn, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
	    patterns.put(R.id.cleft_btn, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
	
		
		
		// Chooses the transmitter once, here. onClick repeats the same version test, so the path
		// set up here is always the one that is used.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			initConsumerIr();
		} else {
			// The feature flag is never reported before KitKat, so the service is looked up only
			// when "irda" exists. Without it or its method, hasIrEmitter is false, and
			// sendIrdaCommand shows the toast instead.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
				// initIrda runs only after getSystemService("irda") returned non-null, because it
				// calls getClass on the result.
				initIrda();
				hasIrEmitter = irsendMethod != null;
			}
		}
	
		
		// The view is returned with every listener and every pattern in place, so any click that
		// follows finds the map filled.
		return rootView;
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    
	}
	
	@TargetApi(Build.VERSION_CODES.M)
	private void transmitIr(View v) {
		// The view id selects the pattern string. Keys with no entry and a present emitter fall
		// through both branches and do nothing.
		final int id = v.getId();
		final String pattern = patterns.get(id);
		
		if (pattern != null && hasIrEmitter)
		{
			// The string ends with a comma, and String.split drops trailing empty parts. For
			// "38028,8840,4420,546," this gives four parts: the frequency at index 0 and three
			// durations.
			final String[] nubers = pattern.split(",");
			// One slot less than the parts, because the first part is the frequency. In the
			// example, irpattern becomes [8840, 4420, 546].
			final int[] irpattern = new int[ nubers.length-1];
			
			for (int i = 0; i < irpattern.length; i++) 
			{
				// Index i+1 skips the frequency part. Each duration is logged as it is parsed.
				irpattern[i] = Integer.parseInt(nubers[(i+1)]);
				Log.d("PATTERN", nubers[i+1]);
			}
			
			try 
			{
				// transmit takes the carrier frequency in Hz and reads the array as alternating on
				// and off durations in microseconds. The whole pattern is sent twice in a row.
				irManager.transmit(Integer.parseInt(nubers[0]), irpattern);
				irManager.transmit(Integer.parseInt(nubers[0]), irpattern);
				Log.d("FREQ", nubers[0]);

			} catch (IllegalArgumentException e) {
				
				// An IllegalArgumentException from transmit is only printed, so the press has no
				// visible effect.
				e.printStackTrace();
			}
		} else if (!hasIrEmitter) {
			
		// Reached only when hasIrEmitter is false, whether or not the key has a pattern.
		Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_emitter_message), Toast.LENGTH_LONG).show();
		
	}}
	
	/**
	 * The pre-KitKat path. It passes the stored pattern string unchanged to the method found by
	 * reflection in initIrda. hasIrEmitter is true only when initIrda set both irdaService and
	 * irsendMethod.
	 */
	private void sendIrdaCommand(View v){
		// Same lookup as transmitIr: a missing pattern with a present emitter does nothing.
		final int id = v.getId();
		String pattern = patterns.get(id);
	
		
		if (pattern != null && hasIrEmitter){
			try {
				// The string, trailing comma included, goes to write_irsend as it stands. Each of
				// the three reflection exceptions is only printed, so a failed send is silent.
				irsendMethod.invoke(irdaService, pattern);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
            
		}
		else if (!hasIrEmitter)
		{
			
			// Shown for every press while hasIrEmitter is false, including presses on keys that
			// have no pattern.
			Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_emitter_message), Toast.LENGTH_LONG).show();
          
        }}
	
	/**
	 * Converts a space-separated hex code into "frequency,duration,...,duration," with a trailing
	 * comma. The four header words are removed before the loop and the frequency is put back at
	 * the front afterwards. For example, "0000 006D 0022 0002 0154 00AA 0015 ..." on release 4.4.4
	 * becomes "38028,8840,4420,546,...".
	 */
	protected String toIrPattern(String irdaString) {
        // The words are copied into an ArrayList because the list returned by Arrays.asList cannot
        // shrink, and the header words are removed from index 0.
        String[] irdaStringTab = irdaString.split(" ");
        ArrayList<String> irdaIntTab = new ArrayList<String>(Arrays.asList(irdaStringTab));
        
        irdaIntTab.remove(0); //ignore format word
        // Read as hex: "006D" gives 109. Each remove(0) shifts the list, so the order of these
        // removals decides which word lands in which role.
        int frequencyCode = Integer.parseInt(irdaIntTab.remove(0), 16);
        
        irdaIntTab.remove(0); //length of first part of sequence
        irdaIntTab.remove(0); //length of the second part of the sequence
        
        final double ConversionFactor = 0.241246;

        // Each remaining word is converted according to the platform. On KitKat before 4.4.3 the
        // hex word becomes its plain decimal value. On later releases, or on any HTC device, it is
        // multiplied by 26, so "0015" (21) becomes 546. On every other device the word becomes its
        // plain decimal value too, and that is the form sendIrdaCommand passes on.
        for (int i=0; i<irdaIntTab.size();i++) 
        {
            // The release is compared as text, not as numbers. "4.4" and "4.4.2" sort before
            // "4.4.3" and get plain values, while "4.4.4" sorts after and takes the next branch.
            // For example, "0154" becomes 340 here.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT  && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
            {
                irdaIntTab.set(i, Integer.toString(Integer.parseInt(irdaIntTab.get(i), 16)));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                // "0154" (340) becomes 8840 and "00AA" (170) becomes 4420. The frequency word was
                // removed earlier, so it is never scaled.
                irdaIntTab.set(i, Integer.toString(((Integer.parseInt(irdaIntTab.get(i), 16)*26))));
            }
            else
            {
                irdaIntTab.set(i, Integer.toString(Integer.parseInt(irdaIntTab.get(i), 16)));
            }
            
        }
        
        // With code 109: 109 × 0.241246 ≈ 26.2958, and 1,000,000 / 26.2958 ≈ 38028.9, which the
        // cast cuts down to 38028. A code of zero would divide by zero, which gives an infinite
        // double that the cast turns into Integer.MAX_VALUE.
        int frequency = (int) (1000*1000 / (frequencyCode * ConversionFactor));
        // The frequency goes in at index 0, which is where transmitIr reads it as nubers[0].
        irdaIntTab.add(0, Integer.toString(frequency));
        
        // Each value is followed by a comma, so the result ends with a comma. transmitIr's split
        // ignores it, but sendIrdaCommand passes it on as part of the string.
        String irPattern = "";
        for(String i : irdaIntTab)
        {
            irPattern += i + ",";
        }
        return irPattern;
    }
	
	
	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
		// "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE. onCreateView calls this only
		// on KitKat and later.
		irManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
	}
	
	/**
	 * Looks up a "write_irsend(String)" method by reflection on the object returned for the "irda"
	 * service. If that method does not exist, the exception is logged, irsendMethod stays null, and
	 * onCreateView then sets hasIrEmitter false so that sends show the no-emitter toast.
	 */
	public void initIrda(){
		// getMethod finds only public methods, inherited ones included, that take exactly one
		// String parameter.
		irdaService = getActivity().getSystemService("irda");
		Class<? extends Object> irdaClass = irdaService.getClass();
		
		Class<?>[] signature = new Class[1];
		signature[0] = String.class;
		
		try
		{
			irsendMethod = irdaClass.getMethod("write_irsend", signature);
		} catch (NoSuchMethodException e) 
		{
			// On NoSuchMethodException, irsendMethod stays null. onCreateView then sets
			// hasIrEmitter to false, so presses show the toast instead of reaching invoke.
			e.printStackTrace();
		}
	}

	/**
	 * Handles presses on every keypad key; the page button has its own listener. The version test
	 * matches the one in onCreateView, so each press goes to the transmitter that was set up
	 * there.
	 */
	@Override
	public void onClick(View v)
	{
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
		transmitIr(v);
		}
		else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
			sendIrdaCommand(v);	
		}		
	}}
