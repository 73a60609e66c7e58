package jp.ixratra.escape.nagagutsuneko;

class EscapeNagagutsuNeko$4 implements Runnable
{
  /**
   * Restores the bottom-centred params. The view must be changed on the main thread, so
   * AdfurikunStartBanner posts this.
   */
  public void run()
  {
    EscapeNagagutsuNeko.adfurikunView.setLayoutParams(EscapeNagagutsuNeko.adfurikunBannerLayoutParamsBottom);
  }
}
