/*
 * Application subclass that starts ACRA crash reporting, set up by the class annotation, before
 * the rest of application start-up.
 */
package at.zenvadex.essen2014;

import android.app.Application;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "",
		mailTo = "crash-reports@mail.example")
public class Essen2014Application extends Application
{
  public Essen2014Application ()
  {
  }

  @Override
  public void
  onCreate ()
  {
    ACRA.init(this);
    super.onCreate();
  }
}
