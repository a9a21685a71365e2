/*
 * Lets the user walk the external storage directory and shows, in a grid, media files with
 * supported extensions and the folders that hold such files somewhere beneath them. onCreate
 * stores the storage root and the grid and location views in static fields, then calls
 * showDirectory on the root. showDirectory rebuilds parallel name and path lists and hands them to
 * a new FileBrowserAdapter. containsMedia scans a directory tree recursively and decides whether a
 * folder appears. Because the fields are static, every instance of this activity shares them and
 * the last one created owns the views.
 */
package zalrilix.remote.control.for_.lg.wifiremote;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import zalrilix.remote.control.for_.lg.wifiremote.adapter.FileBrowserAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class BrowseGallery extends Activity {
    public static GridView gridView;
    public static TextView locationText;
    public static ArrayList<String> selectedItems;
    public static String rootPath;
    /**
     * displayNames and filePaths are parallel lists: index i in each describes the same grid
     * entry.
     */
    public static ArrayList<String> displayNames = null;
    public static ArrayList<Bitmap> thumbnails = null;
    public static ArrayList<String> filePaths = null;
    public static int iconResId = R.drawable.folder_icon;
    
    // ADMODE
	AdView adView;
	
    // Returns true if the directory or any of its subdirectories contains a supported media file.
    private boolean containsMedia(String directoryPath) {
        File dir = new File(directoryPath);
        // listFiles returns null for a path that is not a readable directory, and that case
        // reports no media.
        File[] files = dir.listFiles();
        boolean foundOne = false;

        if (files == null)
            return false;

        for (File aFile : files) {
            // Matching uses the lower-cased path in the default locale, so "Photo.JPG" matches
            // ".jpg"; the suffix is tested on the whole path.
            if (aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".mp3") ||
                    aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".mp4") ||
                    aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".mpeg") ||
                    aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".flv") ||
                    aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".swf") ||
                    aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".m4a") ||
                    aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".wmv") ||
                    aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".mov") ||
                    aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".amr") ||
                    aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".avi") ||
                    aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".wav") ||
                    aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpg") ||
                    aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpeg") ||
                    aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".png") ||
                    aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".gif") ||
                    aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".tif") ||
                    aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".bmp")) {
                foundOne = true;
            } else if (aFile.isDirectory()) {
                // Recursion descends into each subdirectory, so one call can visit the whole
                // subtree below directoryPath.
                if (this.containsMedia(aFile.getPath()))
                    foundOne = true;
            }
        }
        return (foundOne);
    }

	    /**
	     * Shows the contents of the directory specified by folderPath.
	     */
	    public void showDirectory(String folderPath) {
	        // Needs gridView, locationText and rootPath to be set, which onCreate does before its
	        // first call.
	        locationText.setText("Location: " + folderPath);

	        displayNames = new ArrayList<String>();
	        filePaths = new ArrayList<String>();
	        thumbnails = new ArrayList<Bitmap>();
	        File dir = new File(folderPath);
	        File[] files = dir.listFiles();

	        // Outside the root, the first two entries are shortcuts: the root path itself, shown
	        // as its full path, and "../" mapped to the parent. Example: root
	        // "/storage/emulated/0" and folder "/storage/emulated/0/DCIM" give the root entry plus
	        // "../" pointing to "/storage/emulated/0".
	        if (!folderPath.equals(rootPath)) {
	            displayNames.add(rootPath);
	            filePaths.add(rootPath);

	            displayNames.add("../");
	            filePaths.add(dir.getParent());
	        }

	        // An unreadable folder then shows only the shortcut entries, or nothing at the root.
	        if (files == null)
	            files = new File[0];

	        for (File aFile : files) {
	            // A subfolder is listed only if containsMedia finds a supported file at any depth
	            // below it, so each visit scans every subfolder's tree.
	            if (aFile.isDirectory() && containsMedia(aFile.getPath())) {
	                filePaths.add(aFile.getPath());
	                displayNames.add(aFile.getName());
	            } else if (aFile.isFile()) {
	                if (aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".mp3") ||
	                        aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".mp4") ||
	                        aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".mpeg") ||
	                        aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".flv") ||
	                        aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".swf") ||
	                        aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".m4a") ||
	                        aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".wmv") ||
	                        aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".mov") ||
	                        aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".amr") ||
	                        aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".avi") ||
	                        aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".wav") ||
	                        aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpg") ||
	                        aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpeg") ||
	                        aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".png") ||
	                        aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".gif") ||
	                        aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".tif") ||
	                        aFile.getPath().toLowerCase(Locale.getDefault()).endsWith(".bmp")) {
	                    filePaths.add(aFile.getPath());
	                    displayNames.add(aFile.getName());
	                }
	            }
	        }

	        // A new adapter replaces the old one on each call, so the grid always reflects the
	        // lists just built.
	        gridView.setAdapter(new FileBrowserAdapter(this, displayNames, filePaths, iconResId));
	    }

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	    	// A missing "selected_theme" value falls back to "themeBlack" and the default branch;
	    	// the theme is set before the layout is inflated.
	    	SharedPreferences pref = getSharedPreferences("SelectThemePrefsFile", 0);
	    	if (pref.getString("selected_theme", "themeBlack").equals("themeChoco")) {
	    	    setTheme(R.style.MyChoco);
	    	} else
	    		if (pref.getString("selected_theme", "themeBlack").equals("themeGray")) {
	    		    setTheme(R.style.MyGray);
	    		} else
	    			if (pref.getString("selected_theme", "themeBlack").equals("themePink")) {
	    			    setTheme(R.style.MyPink);
	    			} else			
	    			
	    	{
	    	//Handle black theme (default) :
	    	setTheme(R.style.MyBlack);
	    	}

	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_browse_gallery);
	        gridView = (GridView) findViewById(R.id.file_grid_view);
	        locationText = (TextView) findViewById(R.id.location_text);
	        selectedItems = new ArrayList<String>();
	        // The root must be stored before showDirectory runs, since the root comparison and the
	        // shortcut entries read it.
	        rootPath = Environment.getExternalStorageDirectory().toString();
            showDirectory(rootPath);
            //AdMode
    		// Look up the AdView as a resource and load a request.
    		adView = (AdView) this.findViewById(R.id.adView1);
    		AdRequest adRequest = new AdRequest.Builder().build();
    		adView.loadAd(adRequest);

	    }
}
