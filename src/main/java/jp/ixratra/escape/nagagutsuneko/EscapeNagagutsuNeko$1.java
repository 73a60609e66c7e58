package jp.ixratra.escape.nagagutsuneko;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.growthpush.handler.BaseReceiveHandler;

class EscapeNagagutsuNeko$1 extends BaseReceiveHandler.Callback
{
  EscapeNagagutsuNeko$1(EscapeNagagutsuNeko activity)
  {
    super();
  }

  /**
   * Opens the push's "url" extra in a viewer. Without one, the base handler's default open runs.
   */
  public void onOpen(Context context, Intent intent)
  {
    Log.d("EscapeNagagutsuNeko", "onCreate GrowthPush");
    String url = intent.getExtras().getString("url");
    if (url == null)
    {
      super.onOpen(context, intent);
      return;
    }
    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
  }
}
