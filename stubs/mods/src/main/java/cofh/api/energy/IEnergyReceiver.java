// Stand-in for the RF API.
package cofh.api.energy;

public interface IEnergyReceiver
{
}
