package jp.ixratra.escape.nagagutsuneko;

import com.kskkbys.rate.RateThisApp;

class EscapeNagagutsuNeko$2 implements Runnable
{
  /**
   * Runs on the UI thread; all four strings are assigned before RateThisApp.a receives the
   * activity.
   */
  public void run()
  {
    RateThisApp.a = "ありがとうございます";
    RateThisApp.b = "謎解き脱出ゲーム 長靴をはいたネコをプレイして頂きありがとうございます。\nもしよろしければ、レビューをして頂けると幸いです！";
    RateThisApp.d = "投稿しない";
    RateThisApp.c = "投稿する";
    RateThisApp.a(EscapeNagagutsuNeko.me);
  }
}
