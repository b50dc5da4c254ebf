package at.zenvadex.essen2014;

/** Named by common's module initialiser, which keeps only its class. */
public class naive$Mntrust$Mnmanager
{
}
