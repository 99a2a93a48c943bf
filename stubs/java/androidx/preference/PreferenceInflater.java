// Stand-in for AndroidX PreferenceInflater. A tag names a class of androidx.preference, or a whole
// class name.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

public class PreferenceInflater {
    public final Context context;
    public final PreferenceManager manager;

    public PreferenceInflater(Context context, PreferenceManager manager) {
        this.context = context;
        this.manager = manager;
    }

    /** Inflates the XML's root preference and its children, added to root when one is given. */
    public Preference inflate(XmlPullParser parser, PreferenceGroup root) {
        try {
            int type;
            do {
                type = parser.next();
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
            if (type != XmlPullParser.START_TAG) {
                throw new IllegalArgumentException("No start tag found");
            }
            Preference top = inflateElement(parser, Xml.asAttributeSet(parser));
            // With a root given, AndroidX drops the XML's top element and inflates its children
            // into root; here the top element itself is added, and nothing attaches to the
            // manager.
            if (root != null) {
                root.add(top);
            }
            return top;
        } catch (Exception e) {
            throw new RuntimeException("Cannot inflate preferences", e);
        }
    }

    /** The preference at the parser's start tag, with its children up to the matching end tag. */
    private Preference inflateElement(XmlPullParser parser, AttributeSet attrs) throws Exception {
        String name = parser.getName();
        Preference preference = (Preference) Class.forName(name.contains(".") ? name : "androidx.preference." + name)
                .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
        int depth = parser.getDepth();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && (type != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
            if (type == XmlPullParser.START_TAG) {
                ((PreferenceGroup) preference).add(inflateElement(parser, attrs));
            }
        }
        return preference;
    }
}
