/*
 * Shows an infrared remote-control panel and sends one fixed IR code for each of its buttons.
 * onCreateView builds the view, finds every control button and registers this fragment as its
 * listener, and fills patterns with one "frequency,duration,..." string per button id, converted
 * from hex by buildPatternString. It then sets up one of two transmit paths by SDK level:
 * ConsumerIrManager on 19 and up, or a reflected method of the "irda" service below 19. A click
 * goes through onClick to sendIrPattern or sendIrdaCommand, which look up the button's string and
 * send it. Clicks rely on hasIrBlaster, patterns and the chosen service, which onCreateView sets.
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
import java.util.Iterator;
import java.util.List;

/**
 * Implements OnClickListener itself so that every control-panel button shares one handler and is
 * told apart only by view id; the proceed button uses its own anonymous listener instead.
 */
public class RemoteFragment4 extends Fragment implements View.OnClickListener {

    /**
     * Set only on SDK 19 and up, by initConsumerIr; sendIrPattern uses it.
     */
    ConsumerIrManager irManager;
    /**
     * The object returned for the "irda" service name below SDK 19, or null; it is the receiver
     * for irsendMethod.
     */
    Object irdaService;
    /**
     * Stays null unless initIrda finds the method, and below SDK 19 that null turns hasIrBlaster
     * false.
     */
    Method irsendMethod;
    /**
     * Boxed and null until onCreateView assigns it; both send methods unbox it in their guards, so
     * they need onCreateView to have run first.
     */
    Boolean hasIrBlaster;
    /**
     * Maps a button's view id to its converted string, such as "36682,3328,3328,832,...,"; ids
     * with no entry send nothing.
     */
    SparseArray<String> patterns;
    View rootView;
    /**
     * Holds the control-panel pages that nextButton steps through with the fade animations below.
     */
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button nextButton; //switches the flipper to its next page

    //sends the IR pattern of the clicked button through ConsumerIrManager (Android API 19+)
    @TargetApi(23)
    private void sendIrPattern(View v) {
        // SparseArray.get returns null for an id with no entry, which the guard below turns into a
        // silent return.
        String action = patterns.get(v.getId());
        // A known button on a device without IR still gets the toast, and an unknown id returns
        // quietly, whatever hasIrBlaster is.
        if (action == null || !hasIrBlaster) {

            if(!hasIrBlaster) {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_send_func), Toast.LENGTH_LONG).show();
            }

            return;

        }

        // Java's split drops trailing empty strings, so the trailing comma that buildPatternString
        // adds yields no extra element.
        String[] parts = action.split(",");

        // parts[0] is the frequency and the rest are durations, so the array is one shorter; for
        // "36682,3328,3328," it gets the 2 durations and transmit gets 36682.
        int[] pattern = new int[parts.length - 1];

        for (int i = 0; i < pattern.length; i++) {
            pattern[i] = Integer.parseInt(parts[i + 1]);
            Log.d("PATTERN", parts[i + 1]);
        }

        try {
            // The same pattern is sent twice in a row. The catch also covers NumberFormatException
            // from parsing parts[0], because that class extends IllegalArgumentException.
            irManager.transmit(Integer.parseInt(parts[0]), pattern);
            irManager.transmit(Integer.parseInt(parts[0]), pattern);
            Log.d("FREQ", parts[0]);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    //sends the IR code of the clicked button through the legacy "irda" system service (below API 19)
    private void sendIrdaCommand(View v) {
        // The string passed to the irda method is the whole comma-separated text built by
        // buildPatternString, frequency first and trailing comma included.
        String action = patterns.get(v.getId());
        // Same guard as sendIrPattern: unknown ids return quietly, and a missing irda send method
        // shows a toast.
        if (action == null || !hasIrBlaster) {

            if(!hasIrBlaster)
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_send_func), Toast.LENGTH_LONG).show();

            return;

        }
        try {
            // irsendMethod is set only by initIrda, which onCreateView calls below 19. hasIrBlaster
            // is true there only when the method was found, so otherwise the guard above returns first.
            irsendMethod.invoke(irdaService, new Object[]{action});
        } catch (IllegalArgumentException e) {
            // Every reflection failure is only printed, so a failed send shows nothing to the
            // user.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    //converts a Pronto hex code into a "frequency,duration,duration,..." string
    protected String buildPatternString(String patternString) {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList; without the copy the
        // remove calls below would throw UnsupportedOperationException. Words must be separated by
        // single spaces.
        List<String> patternAsList = new ArrayList<String>(Arrays.asList(patternString.split(" ")));
        // The first word is dropped unread; each remove(0) shifts the list, so the next remove(0)
        // sees the following word.
        patternAsList.remove(0);

        int i = 0;

        // The second word is read as hex into the frequency word, for example 0071 gives 113.
        int freqWord = Integer.parseInt(patternAsList.remove(0), 16);
        // The third and fourth words are discarded, so the number of durations is not checked
        // against them; the loop converts whatever words remain.
        patternAsList.remove(0);
        patternAsList.remove(0);

        // Only durations are left in the list at this point, so i walks them and each entry is
        // replaced in place by its decimal value.
        while (i < patternAsList.size()) {
            // On 19 before 4.4.3, and below 19 on non-HTC devices, the durations are passed on as
            // carrier cycle counts, with hex turned into decimal only. For example, 0020 becomes 32.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                patternAsList.set(i,
                        Integer.toString(Integer.parseInt(patternAsList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Used on SDK 19 from release 4.4.3 on, on any later SDK, and on HTC devices below
                // 19; each value is scaled by 26, so 0020 becomes 832, 0060 becomes 2496 and 04DF
                // (1247) becomes 32422.
                patternAsList.set(i,
                        Integer.toString(Integer.parseInt(patternAsList.get(i), 16) * 26));
            } else {
                patternAsList.set(i,
                        Integer.toString(Integer.parseInt(patternAsList.get(i), 16)));
            }
            i++;
        }

        // The frequency is worked out after the loop and put at index 0, so it is never scaled.
        // For 113: 113 * 0.241246 = 27.2608, 1000000 / 27.2608 = 36682.7, cast down to 36682. A
        // frequency word of 0 gives a double Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        patternAsList
                .add(0, Integer.toString((int) (1000000 / (freqWord * 0.241246))));
        Iterator<String> iterator = patternAsList.iterator();
        String pattern = "";
        // Every entry, the last included, is followed by a comma, giving for example
        // "36682,3328,3328,832,832,...,32422,".
        while (iterator.hasNext()) {
            String entry = iterator.next();
            pattern += entry + ",";
        }
        return pattern;
    }

    //used for high API lvl, obtains the ConsumerIrManager system service
    @TargetApi(23)
    public void initConsumerIr() {
        // Called by onCreateView only on SDK 19 and up; there, support comes from the feature
        // check, not from this lookup.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    //used for low API lvl, looks up the "write_irsend" method of the "irda" system service
    public void initIrda() {
        // Below SDK 19 there is no ConsumerIrManager, so the service is looked up by its string
        // name and reached through reflection.
        irdaService = getActivity().getSystemService("irda");
        // getSystemService returns null for an unknown service name, and no method is looked up
        // then.
        if (irdaService == null)
            return;
        Class IrdaClass = irdaService.getClass();

        // The lookup asks for a one-argument method that takes a String, matching the single
        // string that sendIrdaCommand passes.
        Class[] parameters = new Class[1];
        parameters[0] = String.class;

        try {
            // getMethod finds only public methods, inherited ones included; when none matches, the
            // field stays null and the exception is only printed.
            irsendMethod = IrdaClass.getMethod("write_irsend", parameters);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    //handles clicks on buttons from the control panel
    @Override
    public void onClick(View v) {
        // Uses the same SDK split as onCreateView, so each path finds the field that its init
        // method set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);
        }
    }

    /**
     * Fragments are re-created by the framework through a public no-argument constructor, so this
     * one is kept even though it is empty.
     */
    public RemoteFragment4(){



    }


    /**
     * Builds the whole panel on each call, so patterns and the IR fields are set up again whenever
     * the view is re-created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //inflate the control panel and the proceed button
        rootView = inflater.inflate(R.layout.fragment4, container, false);
        // The proceed button only changes pages; it is not put in patterns and sends no IR.
        nextButton = (Button) rootView.findViewById(R.id.proceed_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.remote_flipper);
        // The system fade animations are loaded once and shared by every page change of the
        // flipper.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                // ViewFlipper.showNext goes back to the first child after the last one, so
                // repeated taps cycle through the pages.
                flipper.showNext();

            }

        });

        //determine whether the device supports ir transmission
        hasIrBlaster = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


        //assign onClick listeners to buttons on the controlpanel
        Button powerButton = (Button) rootView.findViewById(R.id.power_button);
        // Each button below hands its click to this fragment's onClick, which finds the code by
        // the button's id; a button id added to the layout without a patterns entry would send
        // nothing.
        powerButton.setOnClickListener(this);

        Button volUpButton = (Button) rootView.findViewById(R.id.vol_up_button);
        volUpButton.setOnClickListener(this);

        Button volDownButton = (Button) rootView.findViewById(R.id.vol_down_button);
        volDownButton.setOnClickListener(this);

        Button channelUpButton = (Button) rootView.findViewById(R.id.channel_up_button);
        channelUpButton.setOnClickListener(this);

        Button channelDownButton = (Button) rootView.findViewById(R.id.channel_down_button);
        channelDownButton.setOnClickListener(this);

        Button numberZero = (Button) rootView.findViewById(R.id.zero_button);
        numberZero.setOnClickListener(this);

        Button numberOne = (Button) rootView.findViewById(R.id.one_button);
        numberOne.setOnClickListener(this);

        Button numberTwo = (Button) rootView.findViewById(R.id.two_button);
        numberTwo.setOnClickListener(this);

        Button numberThree = (Button) rootView.findViewById(R.id.three_button);
        numberThree.setOnClickListener(this);

        Button numberFour = (Button) rootView.findViewById(R.id.four_button);
        numberFour.setOnClickListener(this);

        Button numberFive = (Button) rootView.findViewById(R.id.five_button);
        numberFive.setOnClickListener(this);

        Button numberSix = (Button) rootView.findViewById(R.id.six_button);
        numberSix.setOnClickListener(this);

        Button numberSeven = (Button) rootView.findViewById(R.id.seven_button);
        numberSeven.setOnClickListener(this);

        Button numberEight = (Button) rootView.findViewById(R.id.eight_button);
        numberEight.setOnClickListener(this);

        Button numberNine = (Button) rootView.findViewById(R.id.nine_button);
        numberNine.setOnClickListener(this);

        Button menu = (Button) rootView.findViewById(R.id.menu_button);
        menu.setOnClickListener(this);

        Button up = (Button) rootView.findViewById(R.id.up_button);
        up.setOnClickListener(this);

        Button down = (Button) rootView.findViewById(R.id.down_button);
        down.setOnClickListener(this);

        Button ok = (Button) rootView.findViewById(R.id.ok_button);
        ok.setOnClickListener(this);

        Button back = (Button) rootView.findViewById(R.id.back_button);
        back.setOnClickListener(this);

        Button QActive = (Button) rootView.findViewById(R.id.QActive_button);
        QActive.setOnClickListener(this);

        Button Smiley = (Button) rootView.findViewById(R.id.Smiley_button);
        Smiley.setOnClickListener(this);

        Button Boo = (Button) rootView.findViewById(R.id.Boo_button);
        Boo.setOnClickListener(this);

        Button Shh = (Button) rootView.findViewById(R.id.Shh_button);
        Shh.setOnClickListener(this);

        Button Hear = (Button) rootView.findViewById(R.id.Hear_button);
        Hear.setOnClickListener(this);

        Button Eat = (Button) rootView.findViewById(R.id.Eat_button);
        Eat.setOnClickListener(this);

        Button Ew = (Button) rootView.findViewById(R.id.Ew_button);
        Ew.setOnClickListener(this);

        Button Sex = (Button) rootView.findViewById(R.id.Sex_button);
        Sex.setOnClickListener(this);

        Button beer = (Button) rootView.findViewById(R.id.beer_button);
        beer.setOnClickListener(this);





        //fill the dictionary that holds assigned ir protocols and buttons
        patterns = new SparseArray<String>();

        // Each string is converted once, here, using the device's SDK level and maker at this
        // moment, and stored ready to send; clicks only split and parse it.
        patterns.put(R.id.power_button,buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patterns.put(R.id.vol_up_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(R.id.vol_down_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04DF"));
        patterns.put(R.id.channel_up_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(R.id.channel_down_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(R.id.zero_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(R.id.one_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(R.id.two_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(R.id.three_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(R.id.four_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(R.id.five_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(R.id.six_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(R.id.seven_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(R.id.eight_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(R.id.nine_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));
        patterns.put(R.id.menu_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patterns.put(R.id.up_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patterns.put(R.id.down_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
        patterns.put(R.id.ok_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patterns.put(R.id.back_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patterns.put(R.id.QActive_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patterns.put(R.id.Smiley_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patterns.put(R.id.Boo_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
        patterns.put(R.id.Shh_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patterns.put(R.id.Hear_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patterns.put(R.id.Eat_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(R.id.Ew_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));
        patterns.put(R.id.Sex_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patterns.put(R.id.beer_button, buildPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));
        // The transmit path is chosen after the listeners are set but before the view is returned,
        // so no click can reach a send method before its service is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The IR feature is not reported below 19, so support is judged by whether the irda
            // send method was found. Without it the hasIrBlaster guard in sendIrdaCommand returns.
            initIrda();
            // Replaces the feature result from above, which only this branch overrides; on 19 and
            // up hasIrBlaster keeps the feature check.
            hasIrBlaster = irsendMethod != null;
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Only defers to the superclass; nothing is set up again on resume.
        super.onResume();

    }
}
