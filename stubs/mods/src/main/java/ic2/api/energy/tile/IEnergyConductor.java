// Stand-in for IC2's API.
package ic2.api.energy.tile;

public interface IEnergyConductor
{
}
