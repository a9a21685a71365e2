/*
 * Shows a remote-control screen whose buttons sit on pages of a ViewFlipper and sends an infrared
 * pattern when one is clicked. onCreateView builds everything: it wires the buttons, turns each
 * hex word string into a comma-separated "frequency,duration,..." string with convertPattern,
 * stores it by button id in patterns, and then picks a sending backend. On API 19 and up, onClick
 * hands the view to transmitPattern, which sends through ConsumerIrManager. Below 19 it goes to
 * sendViaIrda, which calls a write method found by reflection on the "irda" service. Both senders
 * read the patterns and hasIrBlaster fields, so onCreateView must have run first.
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
import java.util.List;

public class IrRemoteFragment112 extends Fragment implements OnClickListener
{
   /**
    * Inflated layout; onCreateView keeps it here and returns it.
    */
   View rootView;
   /**
    * Keyed by button view id. Each value is the output of convertPattern: decimal frequency first,
    * then durations, every value followed by a comma.
    */
   SparseArray<String> patterns;
   /**
    * Boxed Boolean, null until onCreateView sets it; the senders unbox it, so it must be set
    * before any click.
    */
   Boolean hasIrBlaster;

   /**
    * Set only by initConsumerIr, which onCreateView calls on API 19 and up.
    */
   ConsumerIrManager consumerIrManager;

   // vendor "irda" service and its write method, used below API 19
   Object irdaService = null;
   /**
    * Stays null if initIrda is never called or the lookup fails; onCreateView then clears
    * hasIrBlaster below API 19.
    */
   Method irdaWriteMethod = null;
   Button nextButton;
   /**
    * Holds the button pages; nextButton steps through them with the fade animations loaded below.
    */
   ViewFlipper flipper;
   Animation fadeInAnimation;
   Animation fadeOutAnimation;

   /**
    * Transmits the pattern mapped to the clicked button through the ConsumerIrManager.
    *
    */
   @TargetApi(Build.VERSION_CODES.M)
   private void transmitPattern(View view)
   {
      // Ids without an entry give null, which skips sending.
      String pattern = patterns.get(view.getId());
      if (pattern != null && hasIrBlaster)
      {
         // patternVals[0] is the frequency and the rest are durations. The trailing comma from
         // convertPattern adds no empty element, because String.split drops trailing empty
         // strings. For example, "41451,546,546," splits to three values, giving a duration array
         // of length 2.
         String[] patternVals = pattern.split(",");
         int len = patternVals.length;
         int[] finalIrPattern = new int[len - 1];
         for (int i = 0; i < finalIrPattern.length; i++)
         {
            // Indexes shift by one because slot 0 of patternVals holds the frequency.
            finalIrPattern[i] = Integer.parseInt(patternVals[i + 1]);
            Log.d("PATTERN", patternVals[i + 1]);
         }
         try
         {
            // Sends the carrier frequency in Hz with the duration array.
            consumerIrManager.transmit(Integer.parseInt(patternVals[0]), finalIrPattern);
            // The same call is made a second time, so each click emits the pattern twice back to
            // back.
            consumerIrManager.transmit(Integer.parseInt(patternVals[0]), finalIrPattern);

            Log.d("FREQ", patternVals[0]);
         }
         catch (IllegalArgumentException e)
         {
            // An IllegalArgumentException from transmit is only logged; the user sees no message.
            e.printStackTrace();
         }
      }
      else if (hasIrBlaster != true)
      {
         Toast.makeText(getActivity().getApplicationContext(), getString(R.string.ir_Toast1),
               Toast.LENGTH_LONG).show();
      }
   }

   private void sendViaIrda(View view)
   {
      String pattern = patterns.get(view.getId());
      if (pattern != null && hasIrBlaster)
      {
         try
         {
            // Passes the whole converted string, frequency and trailing comma included, to the
            // reflected write method, with irdaService as the receiver.
            irdaWriteMethod.invoke(irdaService, pattern);
         }
         catch (IllegalArgumentException e)
         {
            // Every reflection failure in this method is only logged, with no toast.
            e.printStackTrace();
         }
         catch (IllegalAccessException e)
         {
            e.printStackTrace();
         }
         catch (InvocationTargetException e)
         {
            e.printStackTrace();
         }
      }
      else if (hasIrBlaster != true)
      {
         Toast.makeText(getActivity().getApplicationContext(), getString(R.string.ir_Toast1),
               Toast.LENGTH_LONG).show();
      }
   }

   /* Convert the hex ir code into a comma separated "frequency,durations..." string */

   protected String convertPattern(String irCommand)
   {
      // Words must be separated by single spaces. The list is copied into an ArrayList because the
      // list from Arrays.asList is fixed-size, and the remove calls below would throw
      // UnsupportedOperationException on it.
      List<String> irSequence = new ArrayList<String>(Arrays.asList(irCommand.split(" ")));
      int i, frequencyHz;
      // Drops the first word unread.
      irSequence.remove(0);
      // The second word, read as hex, becomes the frequency word used for frequencyHz below. For
      // example, "0064" gives 100.
      int freq = Integer.parseInt(irSequence.remove(0), 16);
      irSequence.remove(0);
      irSequence.remove(0);         // irSequence has now only the on-off pattern
      // Each remaining word is parsed as hex and replaced in place by a decimal string. The branch
      // depends only on build constants, so every element takes the same branch.
      for (i = 0; i < irSequence.size(); i++)
      {
         // On API 19 before 4.4.3 the words become plain decimal counts with no scaling, e.g.
         // "0015" becomes "21".
         if (android.os.Build.VERSION.SDK_INT == 19 && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
         {
            // RELEASE is compared as a String, lexicographically. "4.4.2" sorts before "4.4.3" and
            // takes this branch, while "4.4.4" falls through to the scaled branch.
            irSequence.set(i, Integer.toString(Integer.parseInt(irSequence.get(i), 16)));
            continue;
         }
         // for android from 4.4.3, L, M version
         if (android.os.Build.VERSION.SDK_INT >= 19)
         {
            // The value is multiplied by 26. For example, "0015" = 21 becomes "546" and "0040" =
            // 64 becomes "1664".
            irSequence.set(i, Integer.toString(Integer.parseInt(irSequence.get(i), 16) * (26)));
            // Skips the manufacturer checks, which only matter below API 19.
            continue;
         }
         //for HTC
         if (android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC"))
         {
            // Below API 19, HTC devices get the same ×26 scaling as API 19 and up.
            irSequence.set(i, Integer.toString(Integer.parseInt(irSequence.get(i), 16) * (26)));
         }
         // other devices below API 19 get plain decimal counts
         else
         {
            irSequence.set(i, Integer.toString(Integer.parseInt(irSequence.get(i), 16)));
         }
      }

      // carrier frequency in Hz
      frequencyHz = (int) (1000000 / (freq * 0.241246));
      // Putting the frequency at index 0 gives the layout that transmitPattern expects: frequency
      // first, then durations.
      irSequence.add(0, Integer.toString(frequencyHz));
      String pattern = "";
      for (String irVal : irSequence)
      {
         // Every value, the last one included, is followed by a comma. ["41451","546"] becomes
         // "41451,546,".
         pattern += irVal + ",";
      }
      return pattern;
   }

   /**
    * Fetches the platform IR manager; onCreateView calls this on API 19 and up, whether or not the
    * feature is reported.
    */
   @TargetApi(Build.VERSION_CODES.M)
   public void initConsumerIr()
   {
      consumerIrManager = (ConsumerIrManager) (getActivity().getSystemService(Context.CONSUMER_IR_SERVICE));
   }

   /**
    * Only called below API 19 when the "irda" service exists. Its write_irsend(String) method is
    * found by reflection; if the method is absent, the error is logged and onCreateView clears
    * hasIrBlaster.
    */
   public void initIrda()
   {
      irdaService = getActivity().getSystemService("irda");
      // getMethod finds only a public method taking exactly one String. If none exists,
      // irdaWriteMethod stays null and the failure is only logged.
      Class irdaClass = irdaService.getClass();
      Class[] params = new Class[1];
      params[0] = String.class;
      try {
         irdaWriteMethod = irdaClass.getMethod("write_irsend", params);
      } catch (NoSuchMethodException e) {
         e.printStackTrace();
      }
   }

   /**
    * Chooses the sender by API level, matching the backend that onCreateView set up for the same
    * level.
    */
   @Override
   /**
    * If Button is clicked, then send the Button pattern
    * 
    * @param view
    *           : The view which is clicked
    */
   public void onClick(View v)
   {
      if (android.os.Build.VERSION.SDK_INT >= 19)
      {
         transmitPattern(v);
      }
      else if (android.os.Build.VERSION.SDK_INT < 19)
      {
         // Uses irdaService and irdaWriteMethod, which are set only if onCreateView found the
         // "irda" service.
         sendViaIrda(v);
      }
   }

   /**
    * Inflates the layout, wires flipping and IR buttons, fills patterns, then sets the backend
    * fields. The patterns are filled after the listeners are attached, but no click can arrive
    * before this method returns.
    */
   @Override
   /**
    * Initializes the buttons and their patterns
    * @return the root view
    * 
    */
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      // attachToRoot is false, so the caller adds rootView to container.
      rootView = inflater.inflate(R.layout.ir_accelerator_62, container, false);

      /* init remote fragment 112 */
      nextButton = (Button) rootView.findViewById(R.id.button300);
      flipper = (ViewFlipper) rootView.findViewById(R.id.flipB);
      fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
      fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

      // Fade-in plays on the page that enters and fade-out on the page that leaves, each time
      // showNext runs.
      flipper.setInAnimation(fadeInAnimation);
      flipper.setOutAnimation(fadeOutAnimation);

      nextButton.setOnClickListener(new OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            // Moves to the next page, wrapping from the last back to the first.
            flipper.showNext();
         }
      });

      // Taken from the PackageManager feature flag here; below API 19 it may be replaced after the
      // irda lookup at the end of this method.
      hasIrBlaster=getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

      ((Button) rootView.findViewById(2131755295)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755294)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755293)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755306)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755296)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755297)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755298)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755299)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755300)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755301)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755302)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755303)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755304)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755305)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755307)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755308)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755309)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755310)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755312)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755313)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755314)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755316)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755317)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755318)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755319)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755320)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755321)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755322)).setOnClickListener(this);
      ((Button) rootView.findViewById(2131755323)).setOnClickListener(this);

      // Map each button id to its converted ir pattern
      patterns = new SparseArray<String>();

      // Each id given a listener above also gets a pattern here, and each one is converted once
      // when the view is created. Clicks therefore send stored strings and never re-parse the hex.
      patterns.put(2131755294, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755295, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755293, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755296, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755297, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755298, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755299, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755300, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755301, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E42"));
      patterns.put(2131755302, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755303, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755304, convertPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755306, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755305, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755307, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42"));
      patterns.put(2131755309, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755316, convertPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755310, convertPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755317, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42"));
      patterns.put(2131755319, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42"));
      patterns.put(2131755313, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755312, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42"));
      patterns.put(2131755314, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755308, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755318, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0056 0015 0E42"));
      patterns.put(2131755320, convertPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0611 0154 0056 0015 0E52"));
      patterns.put(2131755321, convertPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0611 0154 0056 0015 0E52"));
      patterns.put(2131755322, convertPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0611 0154 0056 0015 0E52"));
      patterns.put(2131755323, convertPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0611 0154 0056 0015 0E52"));

      // The choice of backend runs last. On API 19 and up the manager is fetched even without the
      // feature; below 19 the feature is never reported, so the irda service decides.
      if (android.os.Build.VERSION.SDK_INT >= 19)
         initConsumerIr();
      else if (android.os.Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null)
      {
         // Runs only when the "irda" service exists, so initIrda never calls getClass on a null
         // service.
         initIrda();
         // Below API 19 with that service present, the blaster counts as available only if
         // write_irsend was found. This overrides the feature flag read earlier.
         hasIrBlaster = irdaWriteMethod != null;
      }
      // Returned even if no backend was set up; the senders then rely on hasIrBlaster to show the
      // toast instead.
      return rootView;
   }

   /* valid when this fragment is resumed */
   @Override
   public void onResume()
   {
      // Adds nothing to the inherited onResume.
      super.onResume();
   }
}
