package jp.ixratra.escape.nagagutsuneko;

class EscapeNagagutsuNeko$5 implements Runnable
{
  /**
   * Off-screen params hide the banner without removing it, so AdfurikunStartBanner can bring it
   * back.
   */
  public void run()
  {
    EscapeNagagutsuNeko.adfurikunView.setLayoutParams(EscapeNagagutsuNeko.adfurikunBannerLayoutParamsOut);
  }
}
