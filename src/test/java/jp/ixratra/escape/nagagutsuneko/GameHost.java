/*
 * Runs the game as a scriptable host rather than a test with assertions. run() splits each call
 * into a class, a method name and an argument iterator. find() resolves the class, and values()
 * turns the strings into typed arguments, with the same iterator feeding the constructor first and
 * then the method. After each call it idles the main looper and prints only what is new: started
 * activities, a different latest dialog with the texts of its window, a toast, and the finishing
 * flag.
 */
package jp.ixratra.escape.nagagutsuneko;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the host. Launches EscapeNagagutsuNeko as Android does, then makes each call of the property
 * `calls` (`;` between calls, `|` before each argument) as the game's C++ does over JNI, and prints what reached
 * the screen. A class is named below jp.ixratra.escape.nagagutsuneko, or in full for a host's own part.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost
{
  @Test
  public void run() throws Exception
  {
    ShadowLog.stream = System.out;
    Activity activity = Robolectric.buildActivity(EscapeNagagutsuNeko.class).setup().get();
    // The dialog and toast count seen at launch are the baseline, so only later ones are reported.
    Dialog shown = ShadowDialog.getLatestDialog();
    int toasts = ShadowToast.shownToastCount();
    for (String call : System.getProperty("calls", "").split(";"))
    {
      if (call.isEmpty())
        continue;
      System.out.println("> " + call);
      // The -1 limit keeps trailing empty fields, so Foo.bar| passes an empty string, which a
      // String parameter gets as is.
      Iterator<String> args = Arrays.asList(call.split("\\|", -1)).iterator();
      String name = args.next();
      // The last dot splits class from method: cocosExt.Metaps.runInstallReport gives class
      // cocosExt.Metaps and method runInstallReport.
      Class<?> type = find(name.substring(0, name.lastIndexOf('.')));
      for (Method method : type.getMethods())
        if (method.getName().equals(name.substring(name.lastIndexOf('.') + 1)))
        {
          // Static methods need no target, and an instance method of a class the activity belongs
          // to runs on the activity; otherwise a new object is made from the first public
          // constructor.
          Object target = Modifier.isStatic(method.getModifiers()) ? null : type.isInstance(activity) ? activity
            : type.getConstructors()[0].newInstance(values(type.getConstructors()[0].getParameterTypes(), args, activity));
          method.invoke(target, values(method.getParameterTypes(), args, activity));
          break;
        }
      shadowOf(Looper.getMainLooper()).idle();
      for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; )
        System.out.println("started " + started.toUri(0));
      if (ShadowDialog.getLatestDialog() != shown)
      {
        shown = ShadowDialog.getLatestDialog();
        System.out.println("dialog " + texts(shown.getWindow().getDecorView()));
      }
      if (ShadowToast.shownToastCount() > toasts)
      {
        toasts = ShadowToast.shownToastCount();
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
      }
      if (activity.isFinishing())
        System.out.println("activity finishing");
    }
  }

  /**
   * Tries the game package first so that short names work, then the name as given.
   */
  private static Class<?> find(String name) throws ClassNotFoundException
  {
    try
    {
      return Class.forName("jp.ixratra.escape.nagagutsuneko." + name);
    }
    catch (ClassNotFoundException e)
    {
      return Class.forName(name);
    }
  }

  /** The activity stands for a Context or Activity parameter; int and boolean are parsed; other types get null. */
  private static Object[] values(Class<?>[] types, Iterator<String> args, Activity activity)
  {
    Object[] values = new Object[types.length];
    // Only int, boolean and String parameters take an argument from the iterator, and too few
    // arguments throw NoSuchElementException; any parameter type the activity is an instance of,
    // even Object, gets the activity.
    for (int i = 0; i < types.length; i++)
      values[i] = types[i].isInstance(activity) ? activity : types[i] == int.class ? Integer.valueOf(args.next())
        : types[i] == boolean.class ? Boolean.valueOf(args.next()) : types[i] == String.class ? args.next() : null;
    return values;
  }

  /**
   * Walks the tree depth-first in child order. A TextView, Buttons included, adds [text] only when
   * shown and non-empty, and other leaf views add nothing.
   */
  static String texts(View view)
  {
    if (view instanceof TextView)
      return view.isShown() && ((TextView)view).length() > 0 ? "[" + ((TextView)view).getText() + "]" : "";
    String texts = "";
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup)view).getChildCount(); i++)
      texts += texts(((ViewGroup)view).getChildAt(i));
    return texts;
  }
}
