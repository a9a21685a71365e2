/*
 * Shows a remote-control screen whose buttons send fixed infrared codes, plus one button that only
 * pages through a ViewFlipper. onCreateView inflates the layout, registers this fragment as the
 * click listener for the code buttons, converts each code string with parsePattern, and stores the
 * result in patterns under the button id. It then sets up one of two senders: ConsumerIrManager on
 * SDK 19 and later, or a write_irsend method found by reflection on the "irda" system service
 * below 19. onClick picks the sender by SDK level alone. Both senders read patterns and
 * hasIrEmitter, so onCreateView must finish before any click is handled.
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
 * Acts as its own View.OnClickListener, so every code button shares one onClick and is told apart
 * only by its view id in patterns.
 */
public class IrRemoteFragment68 extends Fragment implements View.OnClickListener{

	Button nextButton;
	View rootView;
	/**
	 * Holds the remote's pages; nextButton steps through them with the fade animations attached in
	 * onCreateView.
	 */
	ViewFlipper flipper;
	Animation inAnimation, outAnimation;

	/**
	 * Set by initConsumerIr only on SDK 19 and later; sendConsumerIr is the only reader.
	 */
	ConsumerIrManager consumerIrManager;

	/**
	 * Filled by initIrda only below SDK 19 when the "irda" service exists; irsendMethod is invoked
	 * on this object.
	 */
	Object irdaService;
	Method irsendMethod;
	SparseArray<String> patterns;       // id del boton, texto de los pulsos
	/**
	 * Boxed Boolean, so reading it before onCreateView assigns it would throw a
	 * NullPointerException on unboxing.
	 */
	Boolean hasIrEmitter;       // si el dispositivo tiene emisor IR

	@TargetApi(Build.VERSION_CODES.M)
	private void sendConsumerIr(View v){

		// With an emitter present, a button whose id has no entry in patterns does nothing: dummy3
		// to dummy6 get a listener but no code.
		String pattern = patterns.get(v.getId());
		if (pattern != null && hasIrEmitter){

			// The stored string ends in a comma, which split drops as a trailing empty token.
			// Element 0 is the frequency and the rest are the durations, so for "40244,8892,4420,"
			// pattern_array has 3 elements and buff becomes {8892, 4420}.
			String[] pattern_array = pattern.split(",");
			int[] buff = new int[pattern_array.length-1];
			for (int i=0; i<buff.length; i++){
				buff[i] = Integer.parseInt(pattern_array[i+1]);
				Log.d("PATTERN", pattern_array[i+1]);
			}
			try{
				// The same frequency and durations are transmitted twice, one call after the
				// other.
				consumerIrManager.transmit(Integer.parseInt(pattern_array[0]), buff);
				consumerIrManager.transmit(Integer.parseInt(pattern_array[0]), buff);
				Log.d("FREQ", pattern_array[0]);
			}
			catch (IllegalArgumentException e){
				e.printStackTrace();
			}
		}
		else if (!hasIrEmitter){
			Toast.makeText(getActivity().getApplicationContext(), getString(R.string.noir), Toast.LENGTH_LONG).show();
		}
	}

	private void sendIrda(View v){

		// Unlike sendConsumerIr, nothing is split here: the whole comma list, frequency first and
		// trailing comma included, goes to write_irsend as one String.
		String pattern = patterns.get(v.getId());
		if (pattern != null && hasIrEmitter){
			try {
				// hasIrEmitter is only true here when initIrda ran and found write_irsend.
				irsendMethod.invoke(irdaService, pattern);
			}
			catch (IllegalArgumentException e){
				e.printStackTrace();
			}
			catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		else if (!hasIrEmitter){
			Toast.makeText(getActivity().getApplicationContext(), getString(R.string.noir), Toast.LENGTH_LONG).show();
		}
	}

    /** parsea el texto al formato usado en este programa, convirtiendo los numeros en hex a decimal
	 * y agregando comas entre cada numero; el primer numero es la frecuencia
	 */
	protected String parsePattern(String pattern){

		// Copied into an ArrayList because the list from Arrays.asList is fixed-size and remove
		// would throw. Tokens must be separated by exactly one space. Tokens 0, 2 and 3 are
		// dropped and token 1 is the hex divisor, so "0000 0067 0000 0022 0156 00aa ..." gives div
		// = 0x67 = 103 and leaves the list starting at 0156.
		List<String> pat_list = new ArrayList<>(Arrays.asList(pattern.split(" ")));
		pat_list.remove(0);
		int div = Integer.parseInt(pat_list.remove(0), 16); // divisor de frecuencia
		pat_list.remove(0);
		pat_list.remove(0);

		// Which conversion runs depends on SDK and maker: on 19 before 4.4.3 the hex value is
		// written as decimal cycles, on 4.4.3 and above or on HTC it is multiplied by 26, and below
		// 19 on other makers it is written as decimal cycles too.
		for (int ix=0; ix<pat_list.size(); ix++){

			/* en API 19 antes de 4.4.3 los pulsos quedan en ciclos; desde 4.4.3 o en HTC
			* se multiplican por 26 */

			if (Build.VERSION.SDK_INT != 19 || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0){
				if (Build.VERSION.SDK_INT >= 19 || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))){
					// Example: 0156 is 342 and becomes 8892, 00aa is 170 and becomes 4420, and
					// 0016 is 22 and becomes 572.
					pat_list.set(ix, Integer.toString(Integer.parseInt(pat_list.get(ix), 16) * 26));
				}
				else{
					// Below SDK 19 on other makers the hex value is kept as its plain decimal, so
					// 0156 stays 342.
					pat_list.set(ix, Integer.toString(Integer.parseInt(pat_list.get(ix), 16)));
				}
			}
			else{
				// Only SDK 19 with a release string ordered before "4.4.3" gets here, and the
				// value is kept unscaled.
				pat_list.set(ix, Integer.toString(Integer.parseInt(pat_list.get(ix), 16)));
			}
		}
		// The frequency is added in front after the loop, so it is never scaled by 26. With div =
		// 103, 0.241246 * 103 = 24.848338, 1000000 divided by that is about 40244.1, and the int
		// cast gives 40244. A divisor of 0 would make the double division infinite, and the cast
		// would clamp it to Integer.MAX_VALUE.
		pat_list.add(0, Integer.toString((int)(1000000 / (0.241246 * div))));

		// Every value, frequency included, is followed by a comma, so the result looks like
		// "40244,8892,4420,572,...," and both senders must accept the trailing comma.
		String pat_str = "";
		for (String pulse : pat_list){
			pat_str += pulse + ",";
		}
		return pat_str;
	}

	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr(){
		// Must run before any sendConsumerIr call. onCreateView calls it only on SDK 19 and later,
		// after patterns are built.
		consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	// obtiene el servicio "irda" y su metodo write_irsend por reflexion
	public void initIrda(){

		// onCreateView only calls this when the "irda" service exists, so getClass has an object.
		irdaService = getActivity().getSystemService("irda");
		// getMethod finds only public methods, inherited ones included, and the parameter list
		// must be exactly one String for write_irsend to match.
		Class irdaClass = irdaService.getClass();
		Class[] parmTypes = {String.class};
		try{
			// If the method is missing, irsendMethod stays null and onCreateView clears hasIrEmitter.
			irsendMethod = irdaClass.getMethod("write_irsend", parmTypes);
		}
		catch (NoSuchMethodException e){
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// The sender is chosen by SDK level only and not by hasIrEmitter. Each sender checks the
		// flag itself. The else-if test is always true when it is reached.
		if (Build.VERSION.SDK_INT >= 19)
			sendConsumerIr(v);

		else if (Build.VERSION.SDK_INT < 19)
			sendIrda(v);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// With attachToRoot false, the view is only returned here, and the fragment manager places
		// it in container.
		rootView = inflater.inflate(R.layout.remote_fragment_68, container, false);

		nextButton = (Button) rootView.findViewById(R.id.button0);
		flipper = (ViewFlipper) rootView.findViewById(R.id.activity_main);

		// Both animations are loaded once per view and reused for every flip.
		inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
		outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
		flipper.setInAnimation(inAnimation);
		flipper.setOutAnimation(outAnimation);

		// An anonymous listener keeps this button out of onClick, so it never looks up patterns or
		// sends anything.
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// nextButton only switches the flipper page and sends no IR code.
				flipper.showNext();
			}
		});

		// Must be set before any click; both send methods read it. Below SDK 19 it is set again
		// after the irda setup.
		hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

		// asociar los botones declarados a una funcion activada por on click
		((Button) rootView.findViewById(R.id.button_power)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_0)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_3)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_exit)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_8)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_5)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_1)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_7)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_menu)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_6)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_4)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_guide)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_2)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_9)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_search)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_up)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_info)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.dummy)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_back)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_left)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_ok)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_right)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_down)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button_lista_series)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.dummy2)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.dummy3)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.dummy4)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.dummy5)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.dummy6)).setOnClickListener(this);


		// asignación de patron / texto a cada boton
		patterns = new SparseArray<String>();


		// Every string is converted once when the view is created, so the SDK and maker rule in
		// parsePattern is fixed per view and is not re-evaluated per click. A repeated id would
		// replace the earlier entry.
		patterns.put(R.id.button_0,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 003f 0016 03f4"));

		patterns.put(R.id.button_power,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 003f 0016 03f4"));

		patterns.put(R.id.button_3,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

		patterns.put(R.id.button_8,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

		patterns.put(R.id.button_5,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

		patterns.put(R.id.button_1,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

		patterns.put(R.id.button_7,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

		patterns.put(R.id.button_menu,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

		patterns.put(R.id.button_6,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

		patterns.put(R.id.button_4,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

		patterns.put(R.id.button_guide,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

		patterns.put(R.id.button_2,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

		patterns.put(R.id.button_exit,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

		// This string is about three times longer than the others. parsePattern converts every
		// token after the first four, so the whole sequence, including the repeated 0156 00aa
		// groups, is sent in one transmit.
		patterns.put(R.id.button_9,
				parsePattern(
						"0000 0067 0000 0066 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 03f4 0156 00aa 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0016 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 003f 0016 03f4 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 02e6"));

		patterns.put(R.id.button_search,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 03f4"));

		patterns.put(R.id.button_info,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

		patterns.put(R.id.button_up,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 03f4"));

		// dummy and dummy2 get codes like the labelled buttons. Their clicks transmit as for any
		// other entry.
		patterns.put(R.id.dummy,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 003f 0016 03f4"));

		patterns.put(R.id.button_back,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 03f4"));

		patterns.put(R.id.button_left,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0016 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 003f 0016 03f4"));

		patterns.put(R.id.button_ok,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 03f4"));

		patterns.put(R.id.button_right,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

		patterns.put(R.id.button_lista_series,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 03f4"));

		patterns.put(R.id.button_down,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0016 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 003f 0016 03f4"));

		// This is the last entry, so 25 ids get codes out of the 29 buttons registered with this
		// listener.
		patterns.put(R.id.dummy2,
				parsePattern(
						"0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 03f4"));

		// Runs after patterns are filled. On older versions the reflective setup is skipped when
		// there is no "irda" service, and the send path then only shows the toast; it also shows
		// only the toast when write_irsend was not found.
		if (Build.VERSION.SDK_INT >= 19) {
			// Placed after the pattern table, but still before the view is returned, so no click
			// can reach sendConsumerIr while consumerIrManager is null.
			initConsumerIr();
		}
		else if (Build.VERSION.SDK_INT < 19) {
			// This check is what guarantees initIrda a non-null service object. initIrda fetches
			// the service a second time itself.
			if (getActivity().getSystemService("irda") != null) {
				initIrda();
				// Replaces the hasSystemFeature result, so below 19 the emitter check follows
				// whether reflection found write_irsend.
				hasIrEmitter = irsendMethod != null;
			}
		}

		// patterns, the sender fields and hasIrEmitter are all assigned by this point.
		return rootView;
	}

	/**
	 * Adds nothing to the base class behavior.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

}
