package jp.ixratra.escape.nagagutsuneko;

import jp.tjkapp.adfurikunsdk.AdfurikunIntersAd;
import jp.tjkapp.adfurikunsdk.OnAdfurikunIntersAdFinishListener;

class EscapeNagagutsuNeko$3 implements Runnable
{
  /**
   * Index 0 equals INTERSAD_DEFAULT; the activity receives the close, skip and error callbacks.
   */
  public void run()
  {
    AdfurikunIntersAd.showIntersAd(EscapeNagagutsuNeko.me, 0, (OnAdfurikunIntersAdFinishListener)EscapeNagagutsuNeko.me);
  }
}
