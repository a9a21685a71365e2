package zalrilix.remote.control.for_.infrared;

/**
 * Class that represents a remote key.
 */
public class RemoteKey {
    /**
     * Also used as the toString value, so whatever displays a RemoteKey shows this label.
     */
    public String label;
    public boolean selected;

    /**
     * Constructor.
     * @param label The label of the key
     */
    public RemoteKey(String label){
        this.label = label;
        // Every new key starts unselected.
        this.selected = false;
    }

    public String getLabel(){
        return label;
    }

    public void setSelected(boolean selected){
        this.selected = selected;
    }

    @Override
    public String toString(){
        return label;
    }
}
